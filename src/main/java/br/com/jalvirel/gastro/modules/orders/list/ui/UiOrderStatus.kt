/*
 * Maps each order state to the title and optional subtitle shown for an order, resolving both from
 * string resources at composition time. Because the getters are @Composable, text and description
 * can only be read from composable code, and each read performs a fresh resource lookup. The two
 * waiting states always produce a subtitle from the placement hour, while the other states produce
 * one only when their time value is present.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import order.navigation.OrderStatusCodes

interface UiOrderStatus {
    @get:Composable val text: String

    /**
     * A null value means the state has no subtitle text.
     */
    @get:Composable val description: String?

    data class WaitingPayment(val hourPlaced: String, val isPixOrder: Boolean, val isPixCodeAvailable: Boolean) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.waitingPaymentText,
            )

        // WaitingCompany formats the same waiting resource with its hour, so both waiting states
        // share one subtitle form and differ only in title.
        override val description: String?
            @Composable get() = stringResource(
                OrderStatusCodes.waitingDescription,
                hourPlaced,
            )
    }

    data class WaitingCompany(val hourPlaced: String) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.waitingCompanyText,
            )

        override val description: String?
            @Composable get() = stringResource(
                OrderStatusCodes.waitingDescription,
                hourPlaced,
            )
    }

    data class PreparingForPickup(val estimated: String?) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.preparingText,
            )

        override val description: String?
            @Composable get() = estimated?.let {
                stringResource(
                    OrderStatusCodes.preparingForPickupDescription,
                    estimated,
                )
            }
    }

    data class Ready(val readyAt: String?) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.readyText,
            )

        override val description: String?
            @Composable get() = readyAt?.let {
                stringResource(
                    OrderStatusCodes.readyDescription,
                    readyAt,
                )
            }
    }

    /**
     * The default of null means Delivered() has no subtitle.
     */
    data class Delivered(val readyAt: String? = null) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.deliveredText,
            )

        override val description: String?
            @Composable get() = readyAt?.let {
                stringResource(
                    OrderStatusCodes.deliveredDescription,
                    readyAt,
                )
            }
    }

    /**
     * This state shares its title with PreparingForPickup and differs only in the description
     * resource.
     */
    data class PreparingForDelivery(val estimated: String? = null) : UiOrderStatus {
        override val text: String
            @Composable get() = stringResource(
                OrderStatusCodes.preparingText,
            )

        override val description: String?
            @Composable get() = estimated?.let {
                stringResource(
                    OrderStatusCodes.preparingForDeliveryDescription,
                    estimated,
                )
            }
    }
}
