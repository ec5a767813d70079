/*
 * Provides the mgm feature's dependencies by taking two implementations from the application's
 * Hilt entry point and returning them through the MgmDependencies getters.
 */
package br.com.jalvirel.gastro.modules.mgm

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.auth2.MgmAppComponent
import app.auth2.MgmDependencies
import app.origin.OriginLauncher
import app.origin.OriginRepository

class MemberGetMemberModuleImpl(
    context: Context,
    private val dependencies: MgmAppComponent
) : MgmDependencies {

    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(context, EntryPoint::class.java)
    }
    /**
     * Initialising this property at construction forces the lazy entry point at once, so the
     * feature API is fetched once and reused by getTracker.
     */
    private val featureApi = entryPoint.getFeatureApi()

    override fun getTracker(): OriginRepository = featureApi

    override fun getPresenter(): OriginLauncher = entryPoint.getSharedApi()

    interface EntryPoint {
        fun getSharedApi(): OriginLauncher

        fun getFeatureApi(): OriginRepository
    }
}
