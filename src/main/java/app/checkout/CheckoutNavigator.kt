/*
 * Contract for checkout navigation. The suspend methods show a picker, dialog or Pix payment flow
 * and return its outcome, while the plain methods only start another screen. Card picking receives
 * the id of the card already chosen, and card selection returns one of the three
 * SelectionDialogResult outcomes.
 */
package app.checkout

import androidx.appcompat.app.AppCompatActivity
import app.order3.PaymentMethod
import app.pix.order.PixOrder
import pix.PixLauncherResult

interface CheckoutNavigator {
    /**
     * The return type is nullable, so callers must handle the case where no address comes back.
     */
    suspend fun pickAddress(
        activity: AppCompatActivity,
    ): AddressSelected?

    suspend fun pickCard(
        activity: AppCompatActivity,
        currentSelectedId: String,
    ): CardSelected?

    suspend fun selectCard(
        activity: AppCompatActivity,
        selectedCard: PaymentMethod.Online
    ): SelectionDialogResult

    suspend fun showPixPayment(
        activity: AppCompatActivity,
        pixOrder: PixOrder
    ): PixLauncherResult

    fun openStep(
        activity: AppCompatActivity,
        index: Int
    )

    fun openCart(
        activity: AppCompatActivity,
    )

    fun openAddress(
        activity: AppCompatActivity,
        id: Int
    )

    fun openCompany(
        activity: AppCompatActivity,
        companyId: String
    )

    /**
     * A null orderId opens only the main screen's orders.
     */
    fun openOrder(
        activity: AppCompatActivity,
        orderId: String?
    )

}
