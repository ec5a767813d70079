/*
 * Holds two shared, empty composable lambdas for the filters section, one for a RowScope and one
 * for a FlowRowScope. Each is copied from its holder object at first use and returned by its
 * getter.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer

// Composable lambdas of FiltersSection.kt, created once and shared.
object `ComposableSingletons$FiltersSectionKt` {
    @JvmField
    var `lambda-1`: Function3<RowScope, Composer, Int, Unit> = ComposableSingletonsFiltersSectionKtLambda1.`lambda-1`

    @JvmField
    var `lambda-2`: Function3<FlowRowScope, Composer, Int, Unit> = ComposableSingletonsFiltersSectionKtLambda2.`lambda-2`

    fun `getLambda-1`(): Function3<RowScope, Composer, Int, Unit> = `lambda-1`

    fun `getLambda-2`(): Function3<FlowRowScope, Composer, Int, Unit> = `lambda-2`
}
