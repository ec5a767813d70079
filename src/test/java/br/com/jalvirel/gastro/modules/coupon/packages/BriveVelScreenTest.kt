package br.com.jalvirel.gastro.modules.coupon.packages

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith

/** The coupon packages, with is_sell_coupon_enabled: the main screen's banner opens their link, which the main screen's NavHost opens. */
@RunWith(AndroidJUnit4::class)
class BriveVelScreenTest {

    @Test
    fun theMainScreensBannerOpensThePackagesLinkWhichListsThePackagesTheServerOffers() {
        AppRun.useRemoteConfig(
            "is_new_home_enabled=false", "is_sell_coupon_enabled=true", "is_sell_coupon_home_enabled=true",
            """sell_coupon_config={"banner_home":{"title":"Coupon packages","description":"Save on every order","link":"jalvirel://coupon-packages"}}""",
        )
        AppRun.signIn()
        AppRun.chooseAddress()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the packages banner on the main screen") { AppRun.shows(core, "Coupon packages") }

        AppRun.tap(core, "Coupon packages")

        val link = AppRun.awaitNextActivity(core)
        val router = AppRun.start<RouterActivity>(link.setComponent(AppRun.context.packageManager.resolveActivity(link, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        }))
        val packages = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        AppRun.awaitRequest("GET", "coupon-packages")
        AppRun.awaitUntil("the packages from the server") { AppRun.shows(packages, "5 for R$") && AppRun.shows(packages, "19,90") }
    }
}
