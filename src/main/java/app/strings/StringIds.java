/*
 * Holds string resource ids as public static, non-final ints: seven are fixed numeric literals,
 * while editCardButton is read from the generated R class.
 */
package app.strings;

import br.com.jalvirel.gastro.R;

/** String resource ids. */
public final class StringIds {
  public static int titleText = 2131886241;
  public static int subtitleText = 2131886242;
  public static int actionLabel = 2131886439;
  public static int cancelLabel = 2131886579;
  public static int confirmLabel = 2131886580;
  public static int hintText = 2131886581;
  public static int retryLabel = 2131886586;

    // Named ids, taken from R.
    public static int editCardButton = R.string.editCardButton;
}
