package br.com.jalvirel.gastro.modules.pix.ui;

public final class PixViewModelClassName {
  /**
   * Returns the fully qualified class name of the {@code PixViewModel}.
   */
  public static String getViewModelClassName() {
    // Kept as a literal, so moving or renaming the ViewModel requires updating it.
    return "br.com.jalvirel.gastro.modules.pix.ui.PixViewModel";
  }
}
