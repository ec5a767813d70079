/*
 * Models package item texts as data holding format arguments, turned into localized strings only
 * when read inside a composable through stringResource.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import br.com.jalvirel.gastro.R

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface EvnoVoItemText {
    /**
     * The getter is composable, so text can be read only from composition and is resolved on each
     * read.
     */
    val text: String
        @Composable get

    data class DefaultTitle(
        val quantity: Int,
        val value: String
    ) : EvnoVoItemText {
        override val text: String
            @Composable get() = stringResource(R.string.voucher_package_item_title, quantity, value)
    }

    data class DefaultDescription(
        val value: String,
        val validityInDays: Int
    ) : EvnoVoItemText {
        override val text: String
            @Composable get() = stringResource(R.string.voucher_package_item_description, value, validityInDays)
    }
}
