/*
 * Supplies an ImageCacheClearer built by AppModule.provideImageCacheManager from an Android
 * Context; the context is forwarded unchanged and the result goes through
 * ProviderUtils.checkNotNull.
 */
package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import app.cache.ImageCacheClearer;
import app.factory.FactoryContract;

public final class ContextComponentFactory implements FactoryContract<ImageCacheClearer> {
    public static ImageCacheClearer provide(AppModule instance, Context javaContext) {
        return ProviderUtils.checkNotNull(instance.provideImageCacheManager(javaContext));
    }
}
