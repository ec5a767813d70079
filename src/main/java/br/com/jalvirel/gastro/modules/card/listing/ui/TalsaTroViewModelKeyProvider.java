package br.com.jalvirel.gastro.modules.card.listing.ui;

public final class TalsaTroViewModelKeyProvider implements Wg.a_2 {
  public static String getViewModelKey() {
    // Derived from TalsaTroViewModelKey's name, so changing that name changes this key.
    return Xf.b_2.d(TalsaTroViewModelKey.getViewModelName());
  }
}
