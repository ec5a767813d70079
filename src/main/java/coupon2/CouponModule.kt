/*
 * Companion factories that build coupon dependencies from a ScreenContent: a purchase-error
 * mapper, a screen config loader using its tracking info and the context's resources, and a
 * Retrofit CouponApi.
 */
package coupon2

import android.content.Context
import app.coupon.CouponApi
import br.com.jalvirel.gastro.modules.coupon.di.provideConverterFactory
import br.com.jalvirel.gastro.modules.coupon.packages.purchase.domain.PurchaseError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.DMJson
import app.coupon.packages.BriveVelConfigProvider
import app.coupon.packages.BriveVelScreenConfigLoader
import mapper.Mapper
import retrofit2.Retrofit
import app.mapping.CouponPurchaseMapper
import ui.screen.ScreenContent
import ui.widgets.GeneralError

interface CouponModule {
    companion object {
        fun provideCouponFlow(): Mapper<PurchaseError, GeneralError> = CouponPurchaseMapper

        fun provideCouponRepository(
            dependencies: ScreenContent,
            context: Context,
        ): BriveVelConfigProvider {
            return BriveVelScreenConfigLoader(
                remoteConfigProvider = dependencies.trackingInfo!!,
                json = DMJson,
                resources = context.resources
            )
        }

        fun provideCouponApi(dependencies: ScreenContent): CouponApi {
            // Builds a new Retrofit on each call, with title as the base URL and action as the
            // HTTP client; Retrofit rejects a title that is not a valid HTTP URL.
            return Retrofit.Builder()
                .baseUrl(dependencies.title)
                .addConverterFactory(provideConverterFactory())
                .client(dependencies.action)
                .build()
                .create(CouponApi::class.java)
        }
    }
}
