package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class RetrospectiveActivityTest {

    @Test
    fun theRetroLinkLoadsTheUsersYearFromTheServerAndStartsItsStories() {
        // A year with one order in it.
        OrderRun.placeOrder(AppRun.signIn())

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
