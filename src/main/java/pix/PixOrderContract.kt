/*
 * Turns a PixOrderParam into an intent for PixActivity, and turns that screen's result code and
 * extras into a PixLauncherResult of success, error or cancel.
 */
package pix

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import br.com.jalvirel.gastro.modules.pix.PixOrderParam
import br.com.jalvirel.gastro.modules.pix.ui.PixActivity

class PixOrderContract : ActivityResultContract<PixOrderParam, PixLauncherResult>() {

    override fun createIntent(context: Context, input: PixOrderParam): Intent {
        // The param travels under the "pix_order" extra key, so anything reading it has to use
        // that same key.
        return Intent(context, PixActivity::class.java).putExtra("pix_order", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PixLauncherResult {
        // RESULT_OK with an "order_id" extra gives Success. RESULT_OK without one gives Error with
        // the "error" text, which is null when that extra or the intent is missing. Any other code
        // gives Canceled.
        return if (resultCode == RESULT_OK) {
            val orderId = intent?.getStringExtra("order_id")
            if (orderId != null) {
                PixLauncherResult.Success(orderId)
            } else {
                PixLauncherResult.Error(intent?.getStringExtra("error"))
            }
        } else {
            PixLauncherResult.Canceled
        }
    }

}
