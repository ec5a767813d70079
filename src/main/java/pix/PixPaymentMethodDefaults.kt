/*
 * Fallback behaviour for a Pix payment method: a fixed label, and availability that is always true
 * in both the plain and suspending checks. The method passed in is ignored.
 */
package pix

object PixPaymentMethodDefaults {

    fun getLabel(pixPaymentMethod: PixPaymentMethod): String {
        return "Pagamento Pix"
    }

    fun isAvailable(pixPaymentMethod: PixPaymentMethod): Boolean {
        return true
    }

    suspend fun checkAvailable(pixPaymentMethod: PixPaymentMethod): Boolean {
        return true
    }
}
