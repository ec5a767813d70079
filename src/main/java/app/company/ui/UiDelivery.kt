/*
 * Holds delivery details as optional strings plus a free-delivery flag.
 */
package app.company.ui

data class UiDelivery(
    val distance: String? = null,
    val time: String? = null,
    val fee: String? = null,
    val isDeliveryFree: Boolean = false
)
