/*
 * Maps an order's status code to a localized label. Each case passes its code into a format string
 * from OrderStatusCodes through stringResource.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import order.navigation.OrderStatusCodes

sealed interface UiOrderLabel {

    /**
     * The getter is composable, so text can only be read inside a composition.
     */
    @get:Composable
    val text: String

    data class Done(val code: String) : UiOrderLabel {
        override val text: String
            @Composable get() = stringResource(OrderStatusCodes.doneLabel, code)
    }

    data class Cancelled(val code: String) : UiOrderLabel {
        override val text: String
            @Composable get() = stringResource(OrderStatusCodes.cancelledLabel, code)
    }

    data class Opened(val code: String) : UiOrderLabel {
        override val text: String
            @Composable get() = stringResource(OrderStatusCodes.openedLabel, code)
    }
}
