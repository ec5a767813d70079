/*
 * Opens EvaluationActivity from the held activity. It passes the company name and id, order id,
 * review id and delivery method as intent extras.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import android.app.Activity
import android.content.Intent
import br.com.jalvirel.gastro.domain.model.Order
import br.com.jalvirel.gastro.modules.evaluation.EvaluationActivity

class OrderTrackingRouterImpl(private var activity: Activity?) : OrderTrackingRouter {
    override fun navigateToEvaluation(order: Order) {
        val intent = Intent(activity, EvaluationActivity::class.java)
        // Nullable order fields are passed as they are, so these extras can carry null.
        intent.putExtra("companyName", order.company?.name)
        intent.putExtra("companyId", order.company?.id)
        intent.putExtra("orderId", order.id)
        intent.putExtra("reviewId", order.reviewId)
        intent.putExtra("deliveryMethod", order.delivery?.method)
        activity?.startActivity(intent)
    }
}
