/*
 * Walks a Context's ContextWrapper chain to find its AppCompatActivity, or null if none is found,
 * and sets view padding with every side defaulting to 0.
 */
package app.util2

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity

fun Context.findActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun View.setPaddings(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0
) {
    // Sides not passed are set to 0 rather than kept, so setPaddings(top = 8) clears left, right
    // and bottom.
    setPadding(left, top, right, bottom)
}
