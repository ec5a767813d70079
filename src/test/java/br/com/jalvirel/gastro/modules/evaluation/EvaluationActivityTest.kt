package br.com.jalvirel.gastro.modules.evaluation

import android.content.Intent
import android.widget.RatingBar
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.legacy.ViewIds
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

@RunWith(AndroidJUnit4::class)
class EvaluationActivityTest {

    /** A call to the stub server as Ana, for the order the test reviews. */
    private fun call(method: String, path: String, token: String, body: String? = null): String =
        (URL(AppRun.server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Content-Type", "application/json")
            if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
            inputStream.reader().readText()
        }

    @Test
    fun aDeliveredOrdersReviewReachesTheServer() {
        val token = AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A delivered order of Ana's: placed, then followed until it closes.
        val placed = call(
            "POST", "checkout", token,
            """{"company_uuid":"c-pizza","delivery_form":{"method":"DELIVERY","address_id":1},"payment_form":{"method":"MONEY"},"products":[{"id":101,"size_id":1011,"quantity":1,"items":[]}]}""",
        )
        val orderId = Regex("\"id\"\\s*:\\s*\"([^\"]+)\"").find(placed)!!.groupValues[1]
        repeat(4) { call("GET", "users/me/orders/$orderId/resume", token) }

        // What the order screen's router puts in the intent (LegacyOrderRouter.openOrderTracking).
        val intent = Intent(AppRun.context, EvaluationActivity::class.java)
            .putExtra("companyName", "Pizzaria Bella Napoli").putExtra("companyId", "c-pizza")
            .putExtra("orderId", orderId).putExtra("deliveryMethod", "DELIVERY")
        val evaluation = AppRun.start<EvaluationActivity>(intent)
        AppRun.awaitIdle()
        evaluation.findViewById<RatingBar>(ViewIds.ratingBar)!!.rating = 5f
        evaluation.findViewById<RatingBar>(ViewIds.ratingSecondBar)!!.rating = 4f
        evaluation.findViewById<android.view.View>(ViewIds.ratingSubmitButton)!!.performClick()
        AppRun.awaitRequest("POST", "orders/$orderId/review")
    }
}
