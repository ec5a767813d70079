/*
 * Binds permission handling as singletons: the PermissionManagerProvider object is the source, and
 * the factory is read once from it.
 */
package app.di3

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import permission.PermissionManagerFactory
import permission.PermissionManagerProvider
import permission.PermissionManagerProviderSource

@Module
@InstallIn(SingletonComponent::class)
object PermissionProviders {

    /**
     * Because this is a singleton, a different permissionManagerFactory value on the source later
     * would not be picked up.
     */
    @Provides
    @Singleton
    fun providePermissionManager(module: PermissionManagerProviderSource): PermissionManagerFactory =
        module.permissionManagerFactory

    @Singleton
    @Provides
    fun providePermissionModule(): PermissionManagerProviderSource {
        return PermissionManagerProvider
    }
}
