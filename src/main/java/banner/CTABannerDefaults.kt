/*
 * Supplies padding of zero on every side, since PaddingValues is built with no arguments.
 */
package banner

import androidx.compose.foundation.layout.PaddingValues

data object CTABannerDefaults {

    val padding: PaddingValues = PaddingValues()
}
