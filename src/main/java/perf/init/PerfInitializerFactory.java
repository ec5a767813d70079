/*
 * Builds PerfMonitor objects from seven providers. The constructor and create store the providers
 * without calling them. get reads each provider once, in field order, and passes the values to
 * newInstance, which constructs a fresh PerfMonitor. Nothing is cached here, so every get call
 * builds a new monitor and repeats every provider lookup, and a failing provider stops the build
 * before later providers are read.
 */
package perf.init;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

import firebase.FirebaseApp;
import app.factory.FactoryContract;
import installations.InstallationsApi;
import providers.Lazy2;
import transport.EventTransportFactory;

public final class PerfInitializerFactory implements FactoryContract<PerfMonitor> {
    /**
     * Held for the factory's lifetime and read only inside get.
     */
    private final FactoryContract<FirebaseApp> firebaseAppProvider;
    private final FactoryContract<Lazy2<c_2>> remoteConfigProvider;
    private final FactoryContract<InstallationsApi> installationsProvider;
    private final FactoryContract<Lazy2<EventTransportFactory>> executorProvider;
    private final FactoryContract<RemoteConfigManager> registryProvider;
    private final FactoryContract<ConfigResolver> appStartupTimeProvider;
    private final FactoryContract<SessionManager> appStateMonitorProvider;

    public PerfInitializerFactory(FactoryContract<FirebaseApp> firebaseAppProvider,
                                  FactoryContract<Lazy2<c_2>> remoteConfigProvider,
                                  FactoryContract<InstallationsApi> installationsProvider, FactoryContract<Lazy2<EventTransportFactory>> executorProvider,
                                  FactoryContract<RemoteConfigManager> registryProvider, FactoryContract<ConfigResolver> appStartupTimeProvider, FactoryContract<SessionManager> appStateMonitorProvider) {
        // Providers are stored as given; a null one is not caught here and fails only when get
        // calls it.
        this.firebaseAppProvider = firebaseAppProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installationsProvider = installationsProvider;
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.appStartupTimeProvider = appStartupTimeProvider;
        this.appStateMonitorProvider = appStateMonitorProvider;
    }


    /**
     * Static twin of the constructor, taking the providers in the same order.
     */
    public static PerfInitializerFactory create(FactoryContract<FirebaseApp> firebaseAppProvider,
                                                FactoryContract<Lazy2<c_2>> remoteConfigProvider,
                                                FactoryContract<InstallationsApi> installationsProvider, FactoryContract<Lazy2<EventTransportFactory>> executorProvider,
                                                FactoryContract<RemoteConfigManager> registryProvider, FactoryContract<ConfigResolver> appStartupTimeProvider, FactoryContract<SessionManager> appStateMonitorProvider) {
        return new PerfInitializerFactory(firebaseAppProvider,
                remoteConfigProvider,
                installationsProvider, executorProvider, registryProvider, appStartupTimeProvider, appStateMonitorProvider);
    }

    /**
     * Builds a PerfMonitor from ready values without touching any provider; the seven parameter
     * types are distinct, so a swapped argument fails to compile.
     */
    public static PerfMonitor newInstance(FirebaseApp firebaseApp,
                                  Lazy2<c_2> remoteConfig,
                                  InstallationsApi firebaseInstallations, Lazy2<EventTransportFactory> executor,
                                  RemoteConfigManager registry, ConfigResolver appStartupTime, SessionManager appStateMonitor) {
        return new PerfMonitor(firebaseApp,
                remoteConfig,
                firebaseInstallations, executor, registry, appStartupTime, appStateMonitor);
    }

    @Override
    public PerfMonitor get() {
        // With providers returning A through G, this is newInstance(A, B, C, D, E, F, G); the
        // Lazy2 values are passed on as wrappers and are not called here.
        return newInstance(firebaseAppProvider.get(),
                remoteConfigProvider.get(),
                installationsProvider.get(),
                executorProvider.get(),
                registryProvider.get(),
                appStartupTimeProvider.get(),
                appStateMonitorProvider.get());
    }
}
