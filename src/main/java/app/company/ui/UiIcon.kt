/*
 * Pairs an icon resource id with an optional tint color.
 */
package app.company.ui

import androidx.compose.ui.graphics.Color

data class UiIcon(
    val res: Int,
    val tint: Color? = null
)
