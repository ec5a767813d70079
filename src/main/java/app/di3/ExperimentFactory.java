/*
 * Supplies an ApplicationLifecycleObserver by handing six collaborators to
 * AppModule.provideLifecycleObserver and passing the result through ProviderUtils.checkNotNull.
 */
package app.di3;

import app.analytics3.AnalyticsTracker;

import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker;

import app.util.ProviderUtils;
import app.core.ApplicationLifecycleObserver;
import scope.ApplicationScopeProvider;
import dispatchers.DispatchersProvider;
import app.cache.ImageCacheClearer;
import app.factory.FactoryContract;
import app.contract.StateHolderProvider;

public final class ExperimentFactory implements FactoryContract<ApplicationLifecycleObserver> {
    public static ApplicationLifecycleObserver provide(AppModule instance, StateHolderProvider stateHolderProvider, ImageCacheClearer imageCacheClearer, AnalyticsTracker analyticsTracker, SuspendBooleanChecker suspendBooleanChecker, DispatchersProvider dispatchersProvider, ApplicationScopeProvider applicationScopeProvider) {
        // All six arguments go through unchanged and in parameter order. In this package,
        // ContextComponentFactory supplies the ImageCacheClearer, CoreFactory the
        // SuspendBooleanChecker and PreferencesFactory the ApplicationScopeProvider.
        return ProviderUtils.checkNotNull(instance.provideLifecycleObserver(stateHolderProvider, imageCacheClearer, analyticsTracker, suspendBooleanChecker, dispatchersProvider, applicationScopeProvider));
    }
}
