/*
 * With the old home and the coupon-package flags on, the main screen shows a banner built from the
 * sell_coupon_config remote value. Tapping the banner launches its link, which RouterActivity
 * sends to a main screen that shows the server's packages. The test then taps the bottom bar's
 * Profile item with raw touch events and waits for the main screen's view model to select it.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import android.content.Intent
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.core.MainDestination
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
        // The link intent has no component, so the package manager resolves one before the intent
        // is started as the router.
        val router = AppRun.start<RouterActivity>(link.setComponent(AppRun.context.packageManager.resolveActivity(link, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        }))
        val packages = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        AppRun.awaitRequest("GET", "coupon-packages")
        // The price and its label are matched as separate texts: "5 for R$" and "19,90".
        AppRun.awaitUntil("the packages from the server") { AppRun.shows(packages, "5 for R$") && AppRun.shows(packages, "19,90") && AppRun.shows(packages, "Buy package") }

        // The main screen's bottom bar stays over what its NavHost shows: a touch on its Profile item selects it.
        val profile = AppRun.composeNodes(packages).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Profile" } == true }
        // The touch lands on the centre of the Profile node's bounds in the window.
        val at = profile.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The arguments are MotionEvent.obtain(downTime, eventTime, action, x, y, metaState);
            // a down and then an up at the same point make one tap.
            packages.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0))
        }
        AppRun.awaitUntil("the Profile item is selected") { packages.viewModel.selectedScreenFlow.value == MainDestination.ProfileDestination }
    }
}
