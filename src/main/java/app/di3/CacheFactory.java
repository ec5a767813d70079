package app.di3;

import app.util.ProviderUtils;
import talvanex.TalvaNex;
import app.talvanex.TalvaNexStore;
import app.factory.FactoryContract;

public final class CacheFactory implements FactoryContract<TalvaNexStore> {
    public static TalvaNexStore provide(AppModule instance, TalvaNex talvaNex) {
        // instance must be non-null; talvaNex is handed on unchanged to the module.
        return ProviderUtils.checkNotNull(instance.provideTalvaNexStore(talvaNex));
    }
}
