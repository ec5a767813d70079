package app.di3;

import android.content.Context;

import checks.ProvisionChecks;
import coroutines.ApplicationScopeProvider;
import inject.FactoryContract;

public final class PreferencesFactory implements FactoryContract<ApplicationScopeProvider> {
    public static ApplicationScopeProvider provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext goes straight to provideApplicationScope with no
        // check here.
        return ProvisionChecks.checkNotNull(instance.provideApplicationScope(javaContext));
    }
}
