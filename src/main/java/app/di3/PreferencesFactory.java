/*
 * Supplies an ApplicationScopeProvider built by AppModule.provideApplicationScope from an Android
 * Context; ExperimentFactory in this package takes that type as input.
 */
package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import scope.ApplicationScopeProvider;
import app.factory.FactoryContract;

public final class PreferencesFactory implements FactoryContract<ApplicationScopeProvider> {
    public static ApplicationScopeProvider provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.provideApplicationScope(javaContext));
    }
}
