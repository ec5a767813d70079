/*
 * Supplies an IdentifierSource built by the module's provider method from an Android Context,
 * which is forwarded unchanged; the module instance must be non-null.
 */
package app.di3;

import android.content.Context;

import app.analytics3.IdentifierSource;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class WorkManagerFactory implements FactoryContract<IdentifierSource> {
    public static IdentifierSource provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.provideCleverTapIdProvider(javaContext));
    }
}
