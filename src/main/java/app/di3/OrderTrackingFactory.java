/*
 * Assembles the MgmAppComponent from six collaborators, forwarded in declaration order to
 * MemberGetMemberProviders.INSTANCE.provideMemberGetMemberDependencies. The ErrorEventListener,
 * PackagesHelper and LoginStateProvider come from HttpClientFactory, SessionManagerFactory and
 * OrderFilterFactory. The result starts the chain that runs through OrderDataSourceFactory and
 * OrderRepositoryFactory to OrderUseCaseFactory.
 */
package app.di3;

import app.analytics3.AnalyticsTracker;
import auth.LoginLauncher;
import app.auth2.LoginStateProvider;
import app.auth2.MgmAppComponent;
import app.error.events.ErrorEventListener;
import app.factory.FactoryContract;
import app.packages.PackagesHelper;
import app.remoteconfig.ConfigStore;
import app.util.ProviderUtils;

public final class OrderTrackingFactory implements FactoryContract {
  public static MgmAppComponent provide(AnalyticsTracker analyticsTracker,
      ErrorEventListener errorEventListener, PackagesHelper packagesHelper,
      LoginStateProvider loginStateProvider, ConfigStore configStore, LoginLauncher loginLauncher) {
    return ProviderUtils.checkNotNull(MemberGetMemberProviders.INSTANCE.provideMemberGetMemberDependencies(analyticsTracker, errorEventListener, packagesHelper, loginStateProvider, configStore, loginLauncher));
  }
}
