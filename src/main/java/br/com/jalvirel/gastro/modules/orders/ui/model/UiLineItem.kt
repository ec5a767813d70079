/*
 * Defines the closed set of rows in an order's price summary. Each row has an optional label
 * resource, an already formatted value and a color. The color getters are composable, so they can
 * read theme values and must be called during composition. `SubTotal`, `DeliveryFee` and `Total`
 * take their color from `UiLineItemDefaults`. `Discount` and `NoDeliveryFee` use a fixed palette
 * color. `Custom` carries its own title and hex color.
 */
package br.com.jalvirel.gastro.modules.orders.ui.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources
import app.theme.ColorPalette
import app.theme.DMTheme
import app.util2.parseColorOrNull

sealed interface UiLineItem {
    /**
     * Nullable here because `Custom` gets its label from `UiLineItemDefaults` instead of a fixed
     * resource. Every other row declares a non-null `Int`.
     */
    val labelRes: Int?
    val value: String

    /**
     * Annotating the getter lets implementations use composable theme lookups. Callers outside
     * composition cannot read `color`.
     */
    @get:Composable
    val color: Color

    data class SubTotal(
        override val value: String,
    ) : UiLineItem {
        override val labelRes: Int = OrderResources.subTotal

        override val color: Color
            @Composable get() = UiLineItemDefaults.color(this)
    }

    data class DeliveryFee(
        override val value: String,
    ) : UiLineItem {
        override val labelRes: Int = OrderResources.deliveryFee

        override val color: Color
            @Composable get() = UiLineItemDefaults.color(this)
    }

    data class Custom(
        val title: String,
        override val value: String,
        val hexColor: String,
    ) : UiLineItem {
        override val labelRes: Int?
            get() = UiLineItemDefaults.labelRes(this)

        // Falls back to the theme's text color when the hex value can't be parsed.
        override val color: Color
            @Composable get() = hexColor.parseColorOrNull() ?: DMTheme.colors.textPrimary
    }

    data class Discount(
        override val value: String,
    ) : UiLineItem {
        override val labelRes: Int = OrderResources.discount

        override val color: Color
            @Composable get() = ColorPalette.NeutralColors.hue8
    }

    data class Total(
        override val value: String,
    ) : UiLineItem {
        override val labelRes: Int = OrderResources.total

        override val color: Color
            @Composable get() = UiLineItemDefaults.color(this)
    }

    data class NoDeliveryFee(
        override val value: String,
    ) : UiLineItem {
        /**
         * Uses the same label as `DeliveryFee`. It differs only in its value text and its fixed
         * palette color.
         */
        override val labelRes: Int = OrderResources.deliveryFee

        override val color: Color
            @Composable get() = ColorPalette.NeutralColors.hue8
    }
}
