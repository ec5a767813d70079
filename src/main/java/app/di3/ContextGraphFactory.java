/*
 * Creates PreferencesStorage from a Context through
 * HomeModules.HomeModuleFactory.createPreferencesStorage. The Context is the sole input and is
 * passed on unchanged.
 */
package app.di3;

import android.content.Context;

import storage.PreferencesStorage;
import app.factory.FactoryContract;
import app.util.ProviderUtils;

public final class ContextGraphFactory implements FactoryContract {
  public static PreferencesStorage provide(Context context) {
    return ProviderUtils.checkNotNull(HomeModules.HomeModuleFactory.createPreferencesStorage(context));
  }
}
