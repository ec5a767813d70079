package evnovo

/**
 * Represents the header of the coupon package purchase page.
 */
data class EvnoVoHeader(
    val value: EvnoVoTitleText,
    val description: EvnoVoDescriptionText,
    val caption: EvnoVoCaptionText
)
