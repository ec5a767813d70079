/*
 * Supplies a shared spacing constant of zero dp.
 */
package banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object BannerSpacingDefaults {

    val spacing: Dp = 0.dp
}
