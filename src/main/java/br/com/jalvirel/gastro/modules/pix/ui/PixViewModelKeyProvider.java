package br.com.jalvirel.gastro.modules.pix.ui;

import app.factory.FactoryContract;
import dagger.internal.Preconditions;

public final class PixViewModelKeyProvider implements FactoryContract<String> {
  /**
   * Returns the ViewModel key, built from its class name.
   */
  public static String getViewModelKey() {
    // Derived from the class name string, so both must change together.
    return Preconditions.checkNotNullFromProvides(PixViewModelClassName.getViewModelClassName());
  }
}
