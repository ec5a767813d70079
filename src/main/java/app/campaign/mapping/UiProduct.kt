/*
 * Holds one product's display values. id and name are required; every other field defaults to
 * empty text, null or online.
 */
package app.campaign.mapping

import br.com.jalvirel.gastro.modules.campaign.product.ui.model.PaymentStatus

data class UiProduct(
    val id: Int,
    val name: String,
    val price: String = "",
    val originalPrice: String? = null,
    val deliveryTime: String? = null,
    val deliveryPrice: PaymentStatus? = null,
    val imageUrl: String = "",
    val company: String = "",
    val companyUuid: String = "",
    val companyRating: String? = null,
    val isCompanyOnline: Boolean = true,
)
