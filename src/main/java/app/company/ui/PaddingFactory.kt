/*
 * Builds Compose padding values where every edge defaults to 16 dp.
 */
package app.company.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object PaddingFactory {
    /**
     * Callers override only the edges they name, so uiPadding(top = 0.dp) gives start 16, top 0,
     * end 16, bottom 16.
     */
    fun uiPadding(start: Dp = 16.dp, end: Dp = 16.dp, top: Dp = 16.dp, bottom: Dp = 16.dp): PaddingValues {
        return PaddingValues(start = start, top = top, end = end, bottom = bottom)
    }
}
