package br.com.jalvirel.gastro.modules.notifications;

import dagger.internal.Preconditions;

public final class NotificationsViewModelKeyProvider implements Wg.a_2 {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // Derived from the class name string, so both must change together.
    return Preconditions.checkNotNullFromProvides(NotificationsViewModelClassName.getViewModelClassName());
  }
}
