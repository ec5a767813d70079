/*
 * Parses a color string into a Compose Color, returning null when runSafely yields no result.
 */
package app.util2

import androidx.compose.ui.graphics.Color

fun String.parseColorOrNull(): Color? {
    return runSafely {
        Color(android.graphics.Color.parseColor(this))
    }
}
