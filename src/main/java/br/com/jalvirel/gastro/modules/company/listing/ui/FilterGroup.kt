/*
 * Describes a filter group by its available options and selected subset, each option's title read
 * during composition.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import filters.Actionable

interface FilterGroup<T : FilterGroup.FilterOption> {
    val options: List<T>

    val selected: Set<T>

    interface FilterOption : Actionable {
        val title: String
            @Composable get
    }
}
