package app.layout

import androidx.compose.foundation.layout.a
import foundation.PaddingValues
import unit.Dp

object PaddingDefaults {
    /**
     * Single shared padding instance, built once from the value 8.
     */
    val padding: PaddingValues = a(Dp.p(8))
}
