/*
 * Collects the four shared composable lambdas of the filter chips: two 16 dp leading icons that
 * take no receiver and two RowScope text labels. Each field is filled from its holder object when
 * this object first initializes. Each getter returns the field's current value, so a reassigned
 * field is seen by all later callers.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Composable lambdas of Filters.kt, created once and shared.
object `ComposableSingletons$FiltersKt` {
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> = ComposableSingletonsFiltersKtLambda1.`lambda-1`

    @JvmField
    var `lambda-2`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersKtLambda2.`lambda-2`

    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> = ComposableSingletonsFiltersKtLambda3.`lambda-3`

    @JvmField
    var `lambda-4`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersKtLambda4.`lambda-4`

    fun `getLambda-1`(): Function2<Composer, Int, Unit> = `lambda-1`

    fun `getLambda-2`(): Function3<RowScope, Composer, Int, Unit> = `lambda-2`

    fun `getLambda-3`(): Function2<Composer, Int, Unit> = `lambda-3`

    fun `getLambda-4`(): Function3<RowScope, Composer, Int, Unit> = `lambda-4`
}
