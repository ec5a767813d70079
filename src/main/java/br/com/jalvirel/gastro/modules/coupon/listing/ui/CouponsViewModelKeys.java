package br.com.jalvirel.gastro.modules.coupon.listing.ui;

public final class CouponsViewModelKeys implements Wg.a_2 {
  public static String getViewModelKey() {
    // The key is derived from the name string, so editing that string changes the key.
    return Xf.b_2.d(CouponsViewModelNames.getViewModelName());
  }
}
