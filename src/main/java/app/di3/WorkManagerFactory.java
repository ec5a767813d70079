package app.di3;

import android.content.Context;

import app.analytics3.IdentifierSource;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class WorkManagerFactory implements FactoryContract<IdentifierSource> {
    public static IdentifierSource provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext is forwarded unchanged, with no check here, to
        // the module method.
        return ProvisionChecks.checkNotNull(instance.provideCleverTapIdProvider(javaContext));
    }
}
