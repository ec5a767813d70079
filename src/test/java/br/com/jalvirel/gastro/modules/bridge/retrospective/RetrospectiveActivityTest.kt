package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class RetrospectiveActivityTest {

    @Test
    fun theRetroLinkLoadsTheUsersYearFromTheServerAndStartsItsStories() {
        // A year with one order in it.
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        val checkoutViewModel = ViewModelProvider(checkout)[CheckoutViewModel::class.java]
        AppRun.awaitUntil("the server prices the cart") { checkoutViewModel.state.value.orderTotal > 0 }
        checkoutViewModel.doCheckout()
        AppRun.awaitUntil("the order is placed") { checkout.isFinishing }

        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://retro")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val retro = AppRun.start<RetrospectiveActivity>(AppRun.awaitNextActivity(router))
        val root = retro.window.decorView
        AppRun.awaitUntil("the year loads") { "See my year" in AppRun.composeTexts(root) }
        // The year and every story's animation came from the server before the start shows.
        AppRun.awaitRequest("GET", "users/me/retrospective")
        AppRun.awaitRequest("GET", "retrospective/animations/orders.json")
        AppRun.clickText(root, "See my year")
        AppRun.awaitUntil("the stories play") { "See my year" !in AppRun.composeTexts(root) }
    }
}
