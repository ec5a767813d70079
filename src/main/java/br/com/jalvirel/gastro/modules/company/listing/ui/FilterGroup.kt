package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import filters.Actionable

interface FilterGroup<T : FilterGroup.FilterOption> {
    fun getOptions(): List<T>

    fun getSelected(): Set<T>

    interface FilterOption : Actionable {
        // Composable so that implementations can resolve localized titles with stringResource.
        @Composable
        fun getTitle(): String
    }
}
