package br.com.jalvirel.gastro.modules.company.listing.ui

import B.B_2
import androidx.compose.runtime.Composer

// Composable lambdas of DeliveryMethodSelectionBottomSheet.kt, created once and shared.
object `ComposableSingletons$DeliveryMethodSelectionBottomSheetKt` {
    @JvmField
    var `lambda-1`: Function3<B_2, Composer, Int, Unit> = ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda1.`lambda-1`

    @JvmField
    var `lambda-2`: Function3<u.c_2, Composer, Int, Unit> =
        ComposableSingletonsDeliveryMethodSelectionBottomSheetKtLambda2.`lambda-2`

    /**
     * Each getter reads the var when called, so later callers get any value assigned to the field.
     */
    fun `getLambda-1`(): Function3<B_2, Composer, Int, Unit> = `lambda-1`

    fun `getLambda-2`(): Function3<u.c_2, Composer, Int, Unit> = `lambda-2`
}
