/*
 * Supplies 8 dp on every side as VerticalSection's default content padding.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.vertical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

internal object VerticalContentPadding {
    val padding = PaddingValues(8.dp)
}
