/*
 * Provides the home API, created from the shared Retrofit instance, and passes on the address
 * selection controller's flow of the chosen address, which may be null. Both are reached through
 * the interface's companion object.
 */
package app.di2

import app.address.AddressInfo
import app.address.AddressSelectionController
import app.remote.home.HomeApi
import app.network.ModulesRetrofit
import kotlinx.coroutines.flow.Flow

interface ModulesProvider {

    companion object Providers {

        fun provideModulesApi(
            modulesRetrofit: ModulesRetrofit
        ): HomeApi {
            return modulesRetrofit.retrofit.create(HomeApi::class.java)
        }

        fun provideAddressFlow(
            addressManager: AddressSelectionController
        ): Flow<AddressInfo?> {
            return addressManager.addressFlow
        }
    }
}
