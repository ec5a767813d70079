/*
 * Supplies a DebugMode built by AppModule.provideBuildFlavor from an Android Context, which is
 * forwarded unchanged.
 */
package app.di3;

import android.content.Context;

import app.core.DebugMode;
import app.util.ProviderUtils;
import app.factory.FactoryContract;

public final class ImageCacheFactory implements FactoryContract<DebugMode> {
    public static DebugMode provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.provideBuildFlavor(javaContext));
    }
}
