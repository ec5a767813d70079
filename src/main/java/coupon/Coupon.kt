package coupon

import androidx.compose.ui.graphics.Color

/**
 * A coupon as the coupon card shows it: texts already formatted for display. [condition] is the
 * minimum-order text (none when null); [hasExtraCondition] adds the extra-condition note under it.
 */
data class Coupon(
    val title: String,
    val description: String,
    val condition: String? = null,
    val hasExtraCondition: Boolean = false,
    val rules: String,
    val tag: Tag,
    val value: String
) {
    /** The label over the card and its colours. */
    data class Tag(
        val text: String? = null,
        val contentColor: Color,
        val backgroundColor: Color
    )
}
