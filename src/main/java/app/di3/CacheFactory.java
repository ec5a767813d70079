package app.di3;

import checks.ProvisionChecks;
import talvanex.TalvaNex;
import inboxstore.InboxStore;
import inject.FactoryContract;

public final class CacheFactory implements FactoryContract<InboxStore> {
    public static InboxStore provide(AppModule instance, TalvaNex talvaNex) {
        // instance must be non-null; talvaNex is handed on unchanged to the module.
        return ProvisionChecks.checkNotNull(instance.provideTalvaNexStore(talvaNex));
    }
}
