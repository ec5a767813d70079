package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class RetrospectiveActivityTest {

    @Test
    fun theRetroLinkLoadsTheUsersYearFromTheServerAndPlaysItsStoriesToTheOfferAndTheSummary() {
        // A year with one order in it.
        OrderRun.placeOrder(AppRun.signIn())

        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://retro")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val retro = AppRun.start<RetrospectiveActivity>(AppRun.awaitNextActivity(router))
        AppRun.awaitUntil("the year loads") { "See my year" in AppRun.texts(retro) }
        // The year and every story's animation came from the server before the start shows.
        AppRun.awaitRequest("GET", "users/me/retrospective")
        AppRun.awaitRequest("GET", "retrospective/animations/orders.json")
        AppRun.tap(retro, "See my year")
        AppRun.awaitUntil("the stories play") { "See my year" !in AppRun.texts(retro) }

        // A tap on the story's right goes on to the next story, one on its left back, and one on the last story's right
        // on to the offer of the server's coupon package (the stories opened, as tracked).
        tapStory(retro, right = true)
        tapStory(retro, right = false)
        tapStory(retro, right = true)
        tapStory(retro, right = true)
        val opened = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }.filter { "retro_story_opened" in it }
        check(opened.map { it.substringAfter("index=").substringBefore(',') } == listOf("orders", "favorite", "orders", "favorite")) { opened }

        // After the offer, the summary.
        AppRun.awaitUntil("the offer shows", Duration.ofSeconds(20)) { "Not now" in AppRun.texts(retro) }
        AppRun.tap(retro, "Not now")
        AppRun.awaitUntil("the summary shows", Duration.ofSeconds(20)) { "Pronto" in AppRun.texts(retro) }
    }

    /** Taps the playing story on its right two thirds (next) or its left third (back). */
    private fun tapStory(retro: RetrospectiveActivity, right: Boolean) {
        val sides = AppRun.composeNodes(retro).filter { SemanticsActions.OnClick in it.config && it.size.height > it.size.width }
            .sortedBy { it.boundsInRoot.left }
        sides[if (right) 1 else 0].config[SemanticsActions.OnClick].action!!.invoke()
        AppRun.awaitIdle(Duration.ofMillis(200))
    }
}
