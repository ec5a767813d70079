package br.com.jalvirel.gastro.modules.pix

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import com.google.gson.JsonParser
import org.junit.Test
import org.junit.runner.RunWith
import pix.PixPayment

@RunWith(AndroidJUnit4::class)
class DefaultPixFeatureImplTest {

    @Test
    fun aCouponPackageBoughtIsPaidThroughTheMainScreensPixDestination() {
        val token = AppRun.signIn()
        val purchase = JsonParser.parseString(
            OrderRun.call("POST", "coupon-package-orders", token, """{"coupon_package_id":"pkg-1","payment_method":{"method":"PIX"}}"""),
        ).asJsonObject["id"].asString
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))

        // As the package's purchase screen does once the server has the order.
        var controller: NavHostController? = null
        AppRun.awaitUntil("the main screen's NavHost composes") { controller = navController(core.window.decorView); controller != null }
        controller!!.navigate(PixPayment(purchase, "coupon-package"))
        AppRun.awaitUntil("the Pix code shows") { AppRun.shows("Pay later") }
        AppRun.awaitRequest("GET", "coupon-package-orders/$purchase")

        AppRun.server.bankNotice(purchase, "paid")
        AppRun.awaitUntil("the payment is confirmed") { AppRun.shows("Payment confirmed") }
    }

    /** The main screen's NavHost controller, as the composition holds it. */
    private fun navController(view: View): NavHostController? {
        val wrapped = view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        if (wrapped != null) {
            val original = wrapped.javaClass.getDeclaredField("original").apply { isAccessible = true }.get(wrapped)
            val table = original.javaClass.getDeclaredField("slotTable").apply { isAccessible = true }.get(original) as CompositionData
            fun find(groups: Iterable<CompositionGroup>): NavHostController? =
                groups.firstNotNullOfOrNull { group -> group.data.filterIsInstance<NavHostController>().firstOrNull() ?: find(group.compositionGroups) }
            find(table.compositionGroups)?.let { return it }
        }
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { navController(group.getChildAt(it)) } }
    }
}
