package app.di3;

import android.content.Context;

import app.util.ProviderUtils;
import talvanex.TalvaNex;
import app.factory.FactoryContract;

public final class StorageFactory implements FactoryContract<TalvaNex> {
    public static TalvaNex provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext reaches provideTalvaNexProvider unchanged, with
        // no check here.
        return ProviderUtils.checkNotNull(instance.provideTalvaNexProvider(javaContext));
    }
}
