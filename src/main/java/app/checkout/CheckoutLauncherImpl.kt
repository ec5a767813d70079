/*
 * Singleton that opens CheckoutActivity. launchCheckout builds the intent with the interface's
 * default null flags and starts it with a scene transition animation bundle made from the same
 * activity.
 */
package app.checkout

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity

object CheckoutLauncherImpl:CheckoutLauncher {

    override fun launchCheckout(
        activity: AppCompatActivity,
    ) {
        activity.startActivity(
            createCheckoutIntent(activity),
            ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle(),
        )
    }

    override fun createCheckoutIntent(
        activity: AppCompatActivity,
        flags: Int?,
    ): Intent {
        return Intent(activity, CheckoutActivity::class.java).apply {
            // A null flags value leaves the intent's flags untouched; a value replaces them all
            // instead of adding to them.
            flags?.let {
                this.flags = it
            }
        }
    }

}
