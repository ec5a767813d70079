/*
 * Starts the Pix flow from an activity for one order and reports the outcome through a callback.
 */
package pix

import androidx.appcompat.app.AppCompatActivity
import app.pix.order.PixOrder

interface PixLauncher {

    fun launch(
        activity: AppCompatActivity,
        pixOrder: PixOrder,
        callback: (PixLauncherResult) -> Unit
    )
}
