package app.di3;

import android.content.Context;

import checks.ProvisionChecks;
import talvanex.TalvaNex;
import inject.FactoryContract;

public final class StorageFactory implements FactoryContract<TalvaNex> {
    public static TalvaNex provide(AppModule instance, Context javaContext) {
        // instance must be non-null; javaContext reaches provideTalvaNexProvider unchanged, with
        // no check here.
        return ProvisionChecks.checkNotNull(instance.provideTalvaNexProvider(javaContext));
    }
}
