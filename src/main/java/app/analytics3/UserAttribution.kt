/*
 * Carries a user's attribution details, defaulting to Organic with every other field null.
 */
package app.analytics3

data class UserAttribution(
    val type: AttributionType = AttributionType.Organic,
    val origin: String? = null,
    val trackerId: String? = null,
    val trackerName: String? = null,
    val campaign: String? = null,
    val group: String? = null,
    val creative: String? = null,
    val label: String? = null,
    val deviceId: String? = null,
    val costType: String? = null,
    val costAmount: Double? = null,
    val costCurrency: String? = null,
) {
    /**
     * True only when origin, trackerId, campaign and label are all null or blank; the other fields
     * are not checked, so UserAttribution(campaign = " ", costAmount = 2.0) still has no data.
     */
    fun hasNoData(): Boolean =
        origin.isNullOrBlank() && trackerId.isNullOrBlank() && campaign.isNullOrBlank() && label.isNullOrBlank()

    sealed interface AttributionType {
        data object NonOrganic : AttributionType {
            /**
             * Overrides the data object's default toString, which would print the object name,
             * with a snake_case value.
             */
            override fun toString(): String {
                return "non_organic"
            }
        }

        data object Organic : AttributionType {
            override fun toString(): String {
                return "organic"
            }
        }
    }
}
