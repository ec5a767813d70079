/*
 * Types a coupon code on the coupon screen of a one-pizza checkout and checks both outcomes. A
 * code the order doesn't meet leaves the server's refusal in an alert dialog. With the
 * new-validation remote flag on, an accepted code closes the screen. The shared helper reaches the
 * coupon screen through the checkout's view model rather than a tap, and message() reads whatever
 * dialog was shown last.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.legacy.ViewIds
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutViewModel
import br.com.jalvirel.gastro.modules.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

@RunWith(AndroidJUnit4::class)
class CouponValidationTest {

    /** Types [code] on the coupon screen of a one-pizza checkout and applies it. */
    private fun applyTypedCoupon(code: String): CouponSelectionActivity {
        AppRun.signIn()
        val from = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val checkout = AppRun.checkoutOfOnePizza(from)
        // The coupon screen is opened only after the cart POST is seen, so the checkout has its
        // cart before addCoupon runs.
        AppRun.awaitRequest("POST", "carts")
        ViewModelProvider(checkout)[CheckoutViewModel::class.java].addCoupon()
        val coupons = AppRun.start<CouponSelectionActivity>(AppRun.awaitNextActivity(checkout))

        val apply = coupons.findViewById<TextView>(ViewIds.formTitle)!!
        AppRun.awaitUntil("the coupon entry is enabled") { apply.isEnabled }
        coupons.findViewById<EditText>(ViewIds.formInput)!!.setText(code)
        apply.performClick()
        return coupons
    }

    /**
     * Returns an empty string when no dialog has been shown or it has no message view, so callers
     * can poll with isNotEmpty().
     */
    private fun message() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString().orEmpty()

    @Test
    fun aTypedCouponThatTheOrderDoesNotMeetShowsTheServersReason() {
        applyTypedCoupon("PIZZA5")
        AppRun.awaitUntil("the error dialog") { message().isNotEmpty() }
        assertEquals("O cupom PIZZA5 exige pedido mínimo de R$ 40,00", message())
    }

    @Test
    fun aTypedCouponThatTheOrderMeetsIsAddedByTheNewValidation() {
        // BEMVINDO has no start date: the new validation's coupon mapper takes it as it comes.
        AppRun.useRemoteConfig("is_new_coupon_validate_enabled=true")
        val coupons = applyTypedCoupon("BEMVINDO")
        // Waits for either outcome, so a refusal fails the assertion below with the dialog's text
        // as its message instead of timing out.
        AppRun.awaitUntil("the coupon is validated or refused") { coupons.isFinishing || message().isNotEmpty() }
        assertTrue(message(), coupons.isFinishing)
        AppRun.useRemoteConfig()
    }
}
