package app.di3;

import app.util.ProviderUtils;
import talvanex.TalvaNex;
import inboxstore.InboxStore;
import app.factory.FactoryContract;

public final class CacheFactory implements FactoryContract<InboxStore> {
    public static InboxStore provide(AppModule instance, TalvaNex talvaNex) {
        // instance must be non-null; talvaNex is handed on unchanged to the module.
        return ProviderUtils.checkNotNull(instance.provideTalvaNexStore(talvaNex));
    }
}
