/*
 * Factory functions that build member-get-member objects from an MgmAppComponent. Each call
 * creates a new instance and keeps no cache. Two of the functions build MemberGetMemberImpl
 * interactors from the same analytics, session and login-state dependencies, exposed as
 * OriginRepository or MgmRepository. The third wraps the login launcher in a
 * FriendIndicatePresenter exposed as OriginLauncher.
 */
package app.mgm.di

import br.com.jalvirel.gastro.modules.mgm.domain.MemberGetMemberInteractorImpl
import app.auth2.FriendIndicatePresenter
import app.auth2.MgmAppComponent
import app.origin.MgmRepository
import app.origin.OriginLauncher
import app.origin.OriginRepository

object MemberGetMemberModule {

    fun provideMemberGetMemberInteractor(dependencies: MgmAppComponent): OriginRepository {
        return MemberGetMemberInteractorImpl(
            remoteConfigProvider = dependencies.analytics,
            packagesHelper = dependencies.session,
            getUserHashUseCase = dependencies.loginStateProvider,
        )
    }

    fun provideMemberGetMemberRepository(dependencies: MgmAppComponent): OriginLauncher {
        return FriendIndicatePresenter(
            loginLauncher = dependencies.loginLauncher,
        )
    }
    
    /**
     * Returns an instance distinct from the one provideMemberGetMemberInteractor returns.
     */
    fun provideMemberGetMemberDomainInteractor(memberGetMemberModuleDependencies: MgmAppComponent): MgmRepository {
        return MemberGetMemberInteractorImpl(
            remoteConfigProvider = memberGetMemberModuleDependencies.analytics,
            packagesHelper = memberGetMemberModuleDependencies.session,
            getUserHashUseCase = memberGetMemberModuleDependencies.loginStateProvider,
        )
    }
}
