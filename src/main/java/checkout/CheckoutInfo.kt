/*
 * Order totals, company, payment, delivery and position data; every field defaults to zero or an
 * empty string.
 */
package checkout

data class CheckoutInfo(
        val productsValue: Double = 0.0,
        val deliveryFee: Double = 0.0,
        val companyUuid: String = "",
        private val companyType: String = "",
        val paymentType: String = "",
        val deliveryMethod: String = "",
        val latitude: Float = 0.0f,
        val longitude: Float = 0.0f
)
