/*
 * Holds two layout sizes as raw Float dp values, 80 and 56.
 */
package app.dimens

import androidx.compose.ui.unit.dp

public object LayoutDimens {

    public val largeSize: Float = 80.dp.value
    public val smallSize: Float = 56.dp.value
}
