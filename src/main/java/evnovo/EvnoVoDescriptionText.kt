/*
 * Builds the localized description line for the purchase page header from the package's quantity
 * and discount, choosing between a percentage template and a fixed-amount template.
 */
package evnovo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import app.util2.formatCurrency

/**
 * Generates the page description text for the coupon package purchase page.
 */
data class EvnoVoDescriptionText(
    private val quantity: Int,
    private val value: Double,
    private val isPercent: Boolean,
    private val maxDiscount: Double
) {
    val text: String
        @Composable get() =
            if (isPercent) {
                // A value of 12.9 is truncated by toInt to "12%"; maxDiscount fills the cap
                // placeholder as currency.
                stringResource(
                    StringResources.evnoVoPercentDescription,
                    quantity,
                    "${value.toInt()}%",
                    maxDiscount.formatCurrency()
                )
            } else {
                stringResource(
                    StringResources.evnoVoDescription,
                    quantity,
                    value.formatCurrency()
                )
            }
}
