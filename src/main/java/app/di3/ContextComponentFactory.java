package app.di3;

import android.content.Context;

import checks.ProvisionChecks;
import app.cache.ImageCacheClearer;
import inject.FactoryContract;

public final class ContextComponentFactory implements FactoryContract<ImageCacheClearer> {
    public static ImageCacheClearer provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext is forwarded as given, with no null check here.
        return ProvisionChecks.checkNotNull(instance.provideImageCacheManager(javaContext));
    }
}
