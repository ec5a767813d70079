package evnovo

import androidx.compose.runtime.Composable
import app.util2.formatCurrency

/**
 * Generates the page title text for the coupon package purchase page.
 */
data class EvnoVoTitleText(private val value: Double) {
    /**
     * The title is only the value formatted as currency, with no label.
     */
    val text: String
        @Composable get() =
            value.formatCurrency()
}
