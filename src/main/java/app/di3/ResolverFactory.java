package app.di3;

import app.state2.Bookmarked;
import checks.ProvisionChecks;
import inject.FactoryContract;

public final class ResolverFactory implements FactoryContract<Bookmarked> {
    public static Bookmarked provide() {
        // No inputs; the CardModule singleton is asked again on every call.
        return ProvisionChecks.checkNotNull(CardModule.INSTANCE.provideBookmarked());
    }
}
