package br.com.jalvirel.gastro.modules.pix.ui;

import pix.PixDependencies;

public final class PixFieldSetters {
  /**
   * Sets the injected field on the given activity.
   */
  public static void setPixDependencies(PixActivity pixActivity, PixDependencies pixDependencies) {
    // Plain assignment, so pixDependencies must be accessible within this package.
    pixActivity.dependencies = pixDependencies;
  }
}
