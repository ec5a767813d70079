/*
 * Rates a delivered order end to end. An order is placed on the test server through OrderRun and
 * opened from the orders tab, and its Done action leads to the evaluation screen. The stars and
 * comment submitted there must reach the server as a POST to the review path. A second test opens
 * the screen straight from an intent, for an order the server refuses a review of, and waits for
 * the refusal dialog.
 */
package br.com.jalvirel.gastro.modules.evaluation

import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.legacy.ViewIds
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class EvaluationActivityTest {

    /** Rates the order on the screen: the stars for the food and the service, a comment, then the button. */
    private fun rate(evaluation: EvaluationActivity, comment: String) {
        // !! makes a missing view fail at once; the two bars get 5 and 4 stars.
        evaluation.findViewById<RatingBar>(ViewIds.ratingBar)!!.rating = 5f
        evaluation.findViewById<RatingBar>(ViewIds.ratingSecondBar)!!.rating = 4f
        evaluation.findViewById<EditText>(br.com.jalvirel.gastro.R.id.ratingCommentInput)!!.setText(comment)
        evaluation.findViewById<android.view.View>(ViewIds.ratingSubmitButton)!!.performClick()
    }

    @Test
    fun aDeliveredOrderIsRatedFromItsScreenAndTheReviewReachesTheServer() {
        val token = AppRun.signIn()
        // A delivered order of Ana's: placed, then followed until it closes.
        val placed = OrderRun.placeOrder(token)
        // Three reads of the order's resume path come before the orders tab is opened, so its row
        // can show the delivered text awaited below.
        repeat(3) { OrderRun.call("GET", "users/me/orders/${placed["id"].asString}/resume", token) }

        val order = OrderRun.openFromOrdersTab("Order ${placed["code"].asString} delivered")
        AppRun.awaitUntil("the delivered order offers its review") { AppRun.shows(order, "Done") }
        AppRun.tap(order, "Done")
        val evaluation = AppRun.start<EvaluationActivity>(AppRun.awaitNextActivity(order))
        // The fields are filled only after the screen's review GET and idle, so that loading
        // cannot run after them.
        AppRun.awaitRequest("GET", "orders/${placed["id"].asString}/review")
        AppRun.awaitIdle()
        rate(evaluation, "Chegou quentinha")
        AppRun.awaitUntil("the server takes the review and the screen closes") { evaluation.isFinishing }
        val review = AppRun.server.requests().last { it.method() == "POST" && it.path().endsWith("/review") }.body()
        assertTrue(review, "Chegou quentinha" in review)
    }

    @Test
    fun aReviewTheServerRefusesShowsThatTheTimeToRateIsOver() {
        val token = AppRun.signIn()
        val placed = OrderRun.placeOrder(token)
        // The screen as the order screen's router opens it (LegacyOrderRouter.openOrderTracking), for an order the server won't take a review of.
        val intent = Intent(AppRun.context, EvaluationActivity::class.java)
            .putExtra("companyName", "Pizzaria Bella Napoli").putExtra("companyId", "c-pizza")
            .putExtra("orderId", placed["id"].asString).putExtra("deliveryMethod", "DELIVERY")
        val evaluation = AppRun.start<EvaluationActivity>(intent)
        AppRun.awaitIdle()
        rate(evaluation, "Ainda não chegou")
        AppRun.awaitUntil("the refusal is shown") {
            // Safe calls keep the wait false, rather than failing, while no dialog or message is
            // shown yet.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "O tempo para avaliação expirou"
        }
    }
}
