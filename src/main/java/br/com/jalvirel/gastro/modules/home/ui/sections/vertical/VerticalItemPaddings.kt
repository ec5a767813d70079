/*
 * Defines one padding value: 4 dp on the left and right, 8 dp on the top and bottom.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object VerticalItemPaddings {
    val padding = PaddingValues(horizontal = 4.dp, vertical = 8.dp)
}
