package app.di3;

import app.analytics3.AnalyticsTracker;

import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker;

import checks.ProvisionChecks;
import coroutines.AppLifecycleObserver;
import coroutines.ApplicationScopeProvider;
import coroutines.DispatchersProvider;
import app.cache.ImageCacheClearer;
import inject.FactoryContract;
import app.contract.StateHolderProvider;

public final class ExperimentFactory implements FactoryContract<AppLifecycleObserver> {
    public static AppLifecycleObserver provide(AppModule instance, StateHolderProvider stateHolderProvider, ImageCacheClearer imageCacheClearer, AnalyticsTracker analyticsTracker, SuspendBooleanChecker suspendBooleanChecker, DispatchersProvider dispatchersProvider, ApplicationScopeProvider applicationScopeProvider) {
        // instance must be non-null; the six dependencies are forwarded unchanged in parameter
        // order, stateHolderProvider first and applicationScopeProvider last. Nothing is cached
        // here.
        return ProvisionChecks.checkNotNull(instance.provideLifecycleObserver(stateHolderProvider, imageCacheClearer, analyticsTracker, suspendBooleanChecker, dispatchersProvider, applicationScopeProvider));
    }
}
