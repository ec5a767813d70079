/*
 * Holds the two shared composable lambdas of the delivery-method bottom sheet: an action label for
 * a button row and a check icon for animated content. Each field is filled from its holder object
 * when this object first initializes.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Composable lambdas of DeliveryMethodSelectionBottomSheet.kt, created once and shared.
object `ComposableSingletons$DeliveryMethodSelectionBottomSheetKt` {
    /**
     * Because this is a public var, reassigning it changes what getLambda-1 returns to every later
     * caller.
     */
    @JvmField
    var `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda1.`lambda-1`

    @JvmField
    var `lambda-2`: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda2.`lambda-2`

    fun `getLambda-1`(): Function3<RowScope, Composer, Int, Unit> = `lambda-1`

    fun `getLambda-2`(): Function3<AnimatedVisibilityScope, Composer, Int, Unit> = `lambda-2`
}
