package br.com.jalvirel.gastro.modules.orders.ui;

public final class OrderViewModelClassName {
  /**
   * Returns the fully qualified class name of the {@code OrderViewModel}.
   */
  public static String getViewModelClassName() {
    // Kept as a literal, so moving or renaming the ViewModel requires updating it.
    return "br.com.jalvirel.gastro.modules.orders.ui.OrderViewModel";
  }
}
