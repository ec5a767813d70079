package br.com.jalvirel.gastro.modules.coupon.packages

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith

/** The coupon packages, with is_sell_coupon_enabled: the main screen's NavHost opens them from their link. */
@RunWith(AndroidJUnit4::class)
class BriveVelScreenTest {

    @Test
    fun theCouponPackagesLinkListsThePackagesTheServerOffers() {
        AppRun.useRemoteConfig("is_sell_coupon_enabled=true")
        AppRun.signIn()
        AppRun.chooseAddress()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://coupon-packages")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        AppRun.awaitRequest("GET", "coupon-packages")
        AppRun.awaitUntil("the packages from the server") { AppRun.shows("5 for R$") && AppRun.shows("19,90") }
    }
}
