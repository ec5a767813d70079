/*
 * Display data for one row of text: only the title is required, and the optional description,
 * value and info block sit beside it with defaults for text size and title colour.
 */
package app.ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette

data class UiLineItem(
    val title: String,
    val description: String? = null,
    val value: String? = null,
    val valueColor: Color? = null,
    val info: UiLineItemInfo? = null,
    val titleWeight: FontWeight? = null,
    val textSize: TextUnit = 14.sp,
    val titleColor: Color = ColorPalette.NeutralColors.hue6,
    val valueWeight: FontWeight? = null
) {
    /**
     * Lets callers decide whether to show an info block without checking info for null themselves.
     */
    val hasInfo get() = info != null
}
