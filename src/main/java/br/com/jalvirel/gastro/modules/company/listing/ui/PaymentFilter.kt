/*
 * Models the payment filter as groups of payment options, either online or machine, plus a map of
 * selected values held as plain strings. Each group exposes a fixed id, a localized title read
 * inside composition, and its own option list.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import filters.Actionable
import app.company.listing.ThemeStyleIds

/**
 * Selections are stored as a map from String to a set of strings, not as PaymentOption instances,
 * so equality works on text alone.
 */
data class PaymentFilter(
    val groups: List<PaymentGroup> = emptyList(),
    val selected: Map<String, Set<String>> = emptyMap(),
) {
    sealed interface PaymentGroup : Actionable {
        fun getId(): String

        /**
         * getTitle calls stringResource, so it can only run from a composable context.
         */
        @Composable
        fun getTitle(): String

        fun getOptions(): List<PaymentOption>

        data class Online(
            val paymentOptions: List<PaymentOption> = emptyList(),
        ) : PaymentGroup {
            // The id is a constant, the same for every Online instance whatever options it holds.
            override fun getId(): String = "online"

            @Composable
            override fun getTitle(): String = stringResource(ThemeStyleIds.paymentOnline)

            override fun getOptions(): List<PaymentOption> = paymentOptions
        }

        data class Machine(
            val paymentOptions: List<PaymentOption> = emptyList(),
        ) : PaymentGroup {
            override fun getId(): String = "machine"

            @Composable
            override fun getTitle(): String = stringResource(ThemeStyleIds.paymentMachine)

            override fun getOptions(): List<PaymentOption> = paymentOptions
        }
        data class PaymentOption(val name: String) : Actionable
    }
}
