package br.com.jalvirel.gastro.modules.notifications;

public final class NotificationsViewModelClassName {
  /**
   * Returns the fully qualified class name of the {@code NotificationsViewModel}.
   */
  public static String getViewModelClassName() {
    // Kept as a literal, so moving or renaming the ViewModel requires updating it.
    return "br.com.jalvirel.gastro.modules.notifications.NotificationsViewModel";
  }
}
