/*
 * Immutable listing model for one company. Nullable fields mark optional data. canPickup is
 * private but still takes part in the generated equals, hashCode and toString.
 */
package app.company3

data class Company2(
    val uuid: String,
    val name: String,
    val image: String?,
    val rating: Float?,
    val cookingTime: Float?,
    val minimumOrderPrice: Float,
    private val canPickup: Boolean,
    val isOnline: Boolean,
    val isNew: Boolean,
    val delivery: Delivery2,
    val availableCouponsCount: Int?,
    val categories: List<String>,
    val campaigns: List<CampaignBadge>,
    val highlight: Highlight?,
    val icons: List<CompanyIcon>,
    val companyType: CompanyType
)
