/*
 * Sizing modes: Intrinsic, or a weight that defaults to 1.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

sealed class Sizing {
    data object Intrinsic : Sizing()
    class WeightedSizing(val weight: Float = 1f): Sizing()
    class FlexibleSizing(val weight: Float = 1f): Sizing()
}
