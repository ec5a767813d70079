package br.com.jalvirel.gastro.modules.pix.ui;

public final class PixViewModelKeyProvider implements Wg.a_2 {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // Derived from the class name string, so both must change together.
    return Xf.b_2.d(PixViewModelClassName.getViewModelClassName());
  }
}
