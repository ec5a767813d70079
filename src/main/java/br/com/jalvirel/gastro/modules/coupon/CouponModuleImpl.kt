/*
 * Exposes the coupon gateway as screen state, looked up through a Hilt entry point on the given
 * context; every read of state asks the cached entry point again.
 */
package br.com.jalvirel.gastro.modules.coupon

import android.content.Context
import checkout.CouponGateway
import checkout.CouponValidator
import ui.screen.ScreenContent
import ui.screen.ScreenStateHolder
import dagger.hilt.EntryPoints

class CouponModuleImpl(
    context: Context,
    dependencies: ScreenContent,
) : ScreenStateHolder {

    /**
     * Resolved on first access, so Hilt must be set up before state is first read.
     */
    private val entryPoint: CouponEntryPoint by lazy {
        EntryPoints.get(context, CouponEntryPoint::class.java)
    }

    override val state: CouponValidator
        get() = entryPoint.getBriveVelService()

    interface CouponEntryPoint {
        fun getBriveVelService(): CouponGateway
    }
}
