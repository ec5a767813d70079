/*
 * Groups a coupon with its string id, title and description texts, and a value kept as a string.
 */
package coupon4

import couponui.Coupon2
import br.com.jalvirel.gastro.modules.coupon.packages.ui.EvnoVoItemText

data class EvnoVoItem(
    val id: String,
    val coupon: Coupon2,
    val title: EvnoVoItemText,
    val description: EvnoVoItemText,
    val value: String
)
