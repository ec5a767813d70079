package pix

import android.content.Context
import android.content.Intent
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity

/** Starts the order screen with the id under the extra key OrderActivity reads. */
object DefaultSimplePixLauncher : SimplePixLauncher {
    override fun openOrder(context: Context, orderId: String) {
        context.startActivity(Intent(context, OrderActivity::class.java).putExtra("PARAM_ORDER_ID", orderId))
    }
}
