package br.com.jalvirel.gastro.modules.notifications;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class NotificationsViewModelKeyProvider implements FactoryContract {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // Derived from the class name string, so both must change together.
    return Preconditions.checkNotNullFromProvides(NotificationsViewModelClassName.getViewModelClassName());
  }
}
