/*
 * Sealed set of four purchase states, plus a parser from status names.
 */
package coupon.purchase

sealed interface PurchaseStatus {
    data object Created : PurchaseStatus
    data object Processing : PurchaseStatus
    data object Paid : PurchaseStatus
    data object Failed : PurchaseStatus

    companion object StatusParser {
        /**
         * Matching ignores case; null or unknown names, such as "refunded", become Processing.
         */
        fun fromName(name: String?): PurchaseStatus {
            return when (name?.lowercase()) {
                "created" -> Created
                "failed" -> Failed
                "paid" -> Paid
                else -> Processing
            }
        }
    }
}
