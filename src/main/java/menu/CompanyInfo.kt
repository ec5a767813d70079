/*
 * Company summary in which delivery time and score may be null.
 */
package menu

data class CompanyInfo(
    val uuid: String,
    val name: String,
    val estimatedDeliveryTime: Float?,
    val score: Float?,
    val isOnline: Boolean
)
