package app.di3;

import app.analytics3.AnalyticsTracker;

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg;
import br.com.jalvirel.gastro.modules.company.listing.LanriFenDependencies;
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher;

import app.util.ProviderUtils;
import app.company.listing.LanriFenNavigator;
import app.company.listing.TrackedCompanyLauncher;
import app.remoteconfig.ConfigStore;
import dispatchers.DispatchersProvider;
import app.error.ErrorMapper;
import okhttp3.OkHttpClient;
import app.factory.FactoryContract;
import app.contract.StateLoader;

public final class LanriFenFactory implements FactoryContract<LanriFenDependencies> {
    public static LanriFenDependencies provide(OkHttpClient cartHeader, ErrorMapper errorMapper, ConfigStore configStore, AnalyticsTracker analyticsTracker, DispatchersProvider dispatchersProvider, StateLoader stateLoader, LanriFenNavigator<LanriFenArg.CompanyIdArg> lanriFenNavigator, MainScreenLauncher mainScreenLauncher, TrackedCompanyLauncher trackedCompanyLauncher) {
        // Uses the CouponModuleProvider singleton, so no module instance is passed in. All nine
        // dependencies are forwarded unchanged and in parameter order. The navigator is typed to
        // LanriFenArg.CompanyIdArg, so a navigator for another argument type will not fit
        // here.
        return ProviderUtils.checkNotNull(CouponModuleProvider.CouponModuleFactory.createLanriFenDependencies(cartHeader, errorMapper, configStore, analyticsTracker, dispatchersProvider, stateLoader, lanriFenNavigator, mainScreenLauncher, trackedCompanyLauncher));
    }
}
