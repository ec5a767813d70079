/*
 * Describes a min–max count range, where Single always has a max of 1 and Multiple sets both
 * limits.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

sealed interface IntBounds {
    val min: Int
    val max: Int

    data class Single(override val min: Int = 0): IntBounds {
        override val max: Int = 1
    }

    data class Multiple(override val min: Int = 0, override val max: Int = 1): IntBounds
}
