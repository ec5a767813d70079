/*
 * Static setters that store each dependency directly in a ProductMenuActivity field. The setter
 * names differ from the field names: setPrimaryDependency fills loginLauncher,
 * setSecondaryDependency fills productMenuRouter, and setTertiaryDependency fills
 * remoteConfigProvider.
 */
package br.com.jalvirel.gastro.modules.product.ui;

import auth.LoginLauncher;
import app.deeplink.product.DeepLinkLauncher;
import app.remoteconfig.ConfigStore;

public final class ProductMenuActivityFieldSetters {
  public static void setPrimaryDependency(ProductMenuActivity instance, LoginLauncher primaryDependency) {
    instance.loginLauncher = primaryDependency;
  }
  
  public static void setSecondaryDependency(ProductMenuActivity instance,
      DeepLinkLauncher secondaryDependency) {
    instance.productMenuRouter = secondaryDependency;
  }
  
  public static void setTertiaryDependency(ProductMenuActivity instance, ConfigStore tertiaryDependency) {
    instance.remoteConfigProvider = tertiaryDependency;
  }
}
