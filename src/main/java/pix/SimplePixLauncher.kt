package pix

import android.content.Context

/** Opens one order's screen by its id. */
interface SimplePixLauncher {
    fun openOrder(context: Context, orderId: String)
}
