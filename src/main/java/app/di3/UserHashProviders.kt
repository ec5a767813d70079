/*
 * Provides the shared DefaultDispatchers object and a singleton login state checker built from the
 * config service and the token provider.
 */
package app.di3

import app.account.ConfigService
import app.account.TokenProvider
import app.auth.AuthStatusChecker
import app.auth2.LoginStateProvider
import app.transitions.DefaultDispatchers
import dagger.Module
import dagger.Provides
import dispatchers.DispatchersProvider
import javax.inject.Singleton

@Module
class UserHashProviders {

    @Singleton
    @Provides
    fun provideDispatchersProvider(): DispatchersProvider = DefaultDispatchers

    /**
     * A single AuthStatusChecker is kept, so all injections share one instance.
     */
    @Provides
    @Singleton
    fun provideGetUserHashUseCase(
        getUserHashUseCase: ConfigService,
        getTokenUseCase: TokenProvider
    ): LoginStateProvider = AuthStatusChecker(getUserHashUseCase, getTokenUseCase)
}
