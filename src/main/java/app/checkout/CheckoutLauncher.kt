/*
 * Contract for opening checkout, either started at once or as an intent the caller starts itself,
 * optionally with intent flags.
 */
package app.checkout

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

interface CheckoutLauncher {
    fun launchCheckout(
        activity: AppCompatActivity)
    fun createCheckoutIntent(
        activity: AppCompatActivity,
        flags: Int? = null
    ): Intent
}
