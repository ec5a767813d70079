package br.com.jalvirel.gastro.modules.coupon.listing.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.company.listing.LaunchOrigin2
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.SingletonC
import br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui.CouponLanriFenActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CouponListingActivityTest {

    @Test
    fun theHomeCouponEntryListsTheServersCouponsAndSeeStoresOpensTheirStores() {
        System.setProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY, "src/test/resources/coupons-remote-config.properties")
        FirebaseRemoteConfig.getInstance().run { fetch(); activate() }
        // The user's chosen location: by the seeded pizzeria.
        LocationPreferences.locationLatitude2 = -23.5534f
        LocationPreferences.locationLongitude2 = -46.6525f
        val home = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        // The launcher the home's coupon banner calls.
        (AppRun.context.generatedComponent() as SingletonC).couponListingLauncher.launch(home, null, null, LaunchOrigin2.Home)
        val coupons = AppRun.start<CouponListingActivity>(AppRun.awaitNextActivity(home))
        AppRun.awaitRequest("GET", "coupons")
        // The list is laid out on frames, which run as the clock goes on; then the screen is drawn, as a device shows it.
        AppRun.awaitIdle(Duration.ofSeconds(5))
        ShadowChoreographer.setPaused(false)
        AppRun.awaitIdle()
        coupons.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        AppRun.awaitUntil("the coupons show") { AppRun.composeTexts(coupons).any { "PIZZA5" in it } }

        AppRun.tapText(coupons, "Use coupon")
        val next = AppRun.awaitNextActivity(coupons)
        assertEquals(CouponLanriFenActivity::class.java.name, next.component?.className)
        assertEquals("cp-welcome", next.getStringExtra("COUPON_ID"))
    }
}
