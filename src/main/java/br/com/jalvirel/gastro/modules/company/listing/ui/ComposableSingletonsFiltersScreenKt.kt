/*
 * Gathers the nine shared composable lambdas of the filters screen: text labels for buttons, a
 * bold title, a back-arrow icon, a dialog title and two dialog text buttons. Lambdas 7 and 9 read
 * lambdas 6 and 8 through their getters when they run, not when they are created. Their button
 * labels therefore follow whatever those fields hold at that moment. The fields initialize in
 * declaration order when this object is first touched.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import br.com.jalvirel.gastro.modules.company.listing.ui.DialogState

// Composable lambdas of FiltersScreen.kt, created once and shared.
object `ComposableSingletons$FiltersScreenKt` {
    @JvmField
    var `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda1.`lambda-1`

    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda2.`lambda-2`

    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda3.`lambda-3`

    @JvmField
    var `lambda-4`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda4.`lambda-4`

    /**
     * Takes a DialogState as its first argument and forwards it to DialogKt.Title.
     */
    @JvmField
    var `lambda-5`: Function3<DialogState, Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda5.`lambda-5`

    @JvmField
    var `lambda-6`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda6.`lambda-6`

    /**
     * Takes a DialogState and a callback. The callback is passed to ButtonKt.TextButton, with
     * lambda-6 as the button's content.
     */
    @JvmField
    var `lambda-7`: Function4<DialogState, Function0<Unit>, Composer, Int, Unit> =
        ComposableSingletonsFiltersScreenKtLambda7.`lambda-7`

    @JvmField
    var `lambda-8`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersScreenKtLambda8.`lambda-8`

    @JvmField
    var `lambda-9`: Function4<DialogState, Function0<Unit>, Composer, Int, Unit> =
        ComposableSingletonsFiltersScreenKtLambda9.`lambda-9`

    fun `getLambda-1`(): Function3<RowScope, Composer, Int, Unit> = `lambda-1`

    fun `getLambda-2`(): Function2<Composer, Int, Unit> = `lambda-2`

    fun `getLambda-3`(): Function2<Composer, Int, Unit> = `lambda-3`

    fun `getLambda-4`(): Function3<RowScope, Composer, Int, Unit> = `lambda-4`

    fun `getLambda-5`(): Function3<DialogState, Composer, Int, Unit> = `lambda-5`

    fun `getLambda-6`(): Function3<RowScope, Composer, Int, Unit> = `lambda-6`

    fun `getLambda-7`(): Function4<DialogState, Function0<Unit>, Composer, Int, Unit> = `lambda-7`

    fun `getLambda-8`(): Function3<RowScope, Composer, Int, Unit> = `lambda-8`

    fun `getLambda-9`(): Function4<DialogState, Function0<Unit>, Composer, Int, Unit> = `lambda-9`
}
