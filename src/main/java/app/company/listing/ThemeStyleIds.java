/*
 * Holds integer ids as public static fields: twenty set from fixed literals and eight copied from
 * R.string when the class initialises. None is final, so any code can reassign one and every later
 * reader sees the new value.
 */
package app.company.listing;

import br.com.jalvirel.gastro.R;

public final class ThemeStyleIds {
  /**
   * These are literals, not read from R, so they keep their values even if the generated R values
   * change.
   */
  public static int styleOne = 2131886416;
  public static int styleTwo = 2131886508;
  public static int styleThree = 2131886509;
  public static int styleFour = 2131886511;
  public static int styleFive = 2131886512;
  public static int styleSix = 2131886515;
  public static int styleSeven = 2131886517;
  public static int styleEight = 2131886518;
  public static int styleNine = 2131886519;
  public static int styleTen = 2131886520;
  public static int styleEleven = 2131886521;
  public static int styleTwelve = 2131886522;
  public static int styleThirteen = 2131886523;
  public static int styleFourteen = 2131886524;
  public static int styleFifteen = 2131886525;
  public static int styleSixteen = 2131886526;
  public static int styleSeventeen = 2131886527;
  public static int styleEighteen = 2131886528;
  public static int styleNineteen = 2131886529;
  public static int styleTwenty = 2131886530;

    // Named ids, taken from R.
    public static int missingLocationMessage = R.string.missingLocationMessage;
    public static int paymentMachine = R.string.paymentMachine;
    public static int paymentOnline = R.string.paymentOnline;
    public static int sortDeliveryTime = R.string.sortDeliveryTime;
    public static int sortDistance = R.string.sortDistance;
    public static int sortScore = R.string.sortScore;
    public static int style16 = R.string.style16;
    public static int style17 = R.string.style17;
}
