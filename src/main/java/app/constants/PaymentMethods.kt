/*
 * Holds a fixed array of payment method labels as strings.
 */
package app.constants

object PaymentMethods {
    val methods = arrayOf("PIX", "PAGAMENTO ONLINE")
}
