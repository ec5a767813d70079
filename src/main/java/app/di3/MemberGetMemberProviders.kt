/*
 * Provides member-get-member objects in the fragment component. A fragment-scoped
 * MemberGetMemberModuleImpl is built from the application context and a fragment-scoped
 * MgmAppComponent. That module is the source of both the OriginRepository and the OriginLauncher,
 * so within one fragment they come from the same module instance. The texts handler pairs that
 * repository with the dispatchers and is also kept once per fragment.
 */
package app.di3

import android.content.Context
import app.analytics3.AnalyticsTracker
import app.auth2.LoginStateProvider
import app.auth2.MgmAppComponent
import app.auth2.MgmDependencies
import app.error.events.ErrorEventListener
import app.mgm.MemberGetMemberTextsHandler
import app.origin.OriginLauncher
import app.origin.OriginRepository
import app.packages.PackagesHelper
import app.remoteconfig.ConfigStore
import auth.LoginLauncher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped
import dispatchers.DispatchersProvider
import br.com.jalvirel.gastro.modules.mgm.MemberGetMemberModuleImpl

@Module
@InstallIn(FragmentComponent::class)
object MemberGetMemberProviders {
    /**
     * This provider is not scoped itself, but it calls getTracker on the fragment-scoped module
     * each time it is requested.
     */
    @Provides
    fun provideFetchMemberGetMemberTextsInteractor(
        memberGetMemberModule: MgmDependencies
    ): OriginRepository = memberGetMemberModule.getTracker()

    @Provides
    @FragmentScoped
    fun provideMemberGetMemberTextsHandler(
        fetchMemberGetMemberTextsInteractor: OriginRepository,
        dispatchersProvider: DispatchersProvider
    ): MemberGetMemberTextsHandler = MemberGetMemberTextsHandlerImpl(
        fetchMemberGetMemberTextsInteractor,
        dispatchersProvider
    )

    /**
     * Reads getPresenter from the same per-fragment module instance as the repository above.
     */
    @Provides
    fun provideMemberGetMemberRepository(
        memberGetMemberModule: MgmDependencies
    ): OriginLauncher = memberGetMemberModule.getPresenter()

    @Provides
    @FragmentScoped
    fun provideMemberGetMemberModule(
        @ApplicationContext context: Context,
        dependencies: MgmAppComponent
    ): MgmDependencies =
        MemberGetMemberModuleImpl(
            context,
            dependencies
        )

    /**
     * Fragment-scoped, so the module built in provideMemberGetMemberModule and any other consumer
     * in the same fragment share one dependencies object.
     */
    @Provides
    @FragmentScoped
    fun provideMemberGetMemberDependencies(
        appMetricsTracker: AnalyticsTracker,
        logHelper: ErrorEventListener,
        packagesHelper: PackagesHelper,
        getUserHashUseCase: LoginStateProvider,
        remoteConfigProvider: ConfigStore,
        loginLauncher: LoginLauncher
    ): MgmAppComponent {
        return MemberGetMemberDependenciesImpl(
            appMetricsTracker,
            logHelper,
            packagesHelper,
            getUserHashUseCase,
            remoteConfigProvider,
            loginLauncher
        )
    }

    /**
     * Only carries its two constructor values as the interface's properties.
     */
    private class MemberGetMemberTextsHandlerImpl(
        override val fetchMemberGetMemberTextsInteractor: OriginRepository,
        override val dispatchersProvider: DispatchersProvider
    ) : MemberGetMemberTextsHandler

    /**
     * Maps the injected helpers onto MgmAppComponent. session returns the packages helper,
     * loginStateProvider returns the user-hash checker and analytics returns the config store.
     * loginLauncher is overridden directly by the constructor property.
     */
    private class MemberGetMemberDependenciesImpl(
        private val appMetricsTracker: AnalyticsTracker,
        private val logHelper: ErrorEventListener,
        private val packagesHelper: PackagesHelper,
        private val getUserHashUseCase: LoginStateProvider,
        private val remoteConfigProvider: ConfigStore,
        override val loginLauncher: LoginLauncher
    ) : MgmAppComponent {

        override val session: PackagesHelper
            get() = packagesHelper

        override val loginStateProvider: LoginStateProvider
            get() = getUserHashUseCase

        override val analytics: ConfigStore
            get() = remoteConfigProvider

    }
}
