package evnovo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources

/**
 * Generates the page caption text for the coupon package purchase page.
 */
data class EvnoVoCaptionText(private val validityInDays: Int) {
    /**
     * Resolved during composition, so it can only be read inside a composable.
     */
    val text: String
        @Composable get() =
            stringResource(StringResources.evnoVoCaption, validityInDays)
}
