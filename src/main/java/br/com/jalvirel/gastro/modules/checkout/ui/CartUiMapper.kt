package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import app.cart.AvailableDeliveryMethod
import app.cart.AvailablePaymentMethod
import cart.ButtonState
import app.cart.CartResponse
import app.cart.CouponButton
import app.cart.LineItem
import app.cart.Meliuz
import app.cart.ProductSuggestion
import mapper.Mapper
import meliuz.Coupon
import app.order3.FreeDeliveryInfo
import app.order3.PaymentType
import app.cart.progress.FreeDeliveryProgressData
import app.theme.ColorPalette
import app.ui.model.AvailableCardBrandOption
import app.ui.model.AvailableDeliveryModeOption
import app.ui.model.AvailablePaymentMethodOption
import app.ui.model.DefaultStyle
import app.ui.model.DeliveryOption
import app.ui.model.UiCardBrand
import app.ui.model.UiCart
import app.ui.model.UiDeliveryMode
import app.ui.model.UiLineItem
import app.ui.model.UiLineItemInfo
import app.ui.model.UiProductSuggestion
import app.util2.formatCurrency
import app.util2.parseColorOrNull

/**
 * Builds the checkout state; cart-level fields are delegated to cartResponseToUi, and the labels
 * arrive already resolved as strings.
 */
class CartUiMapper(
    private val cartResponseToUi: Mapper<CartResponse, UiCart>,
    private val subTotalLabel: String,
    private val totalLabel: String,
    private val exchangeLabel: String,
) : Mapper<CartResponse, CheckoutState> {

    override fun map(from: CartResponse): CheckoutState {
        // Subtotal is inserted at index 0 and total appended last, so the list always starts with
        // subtotal and ends with total; an empty lineItems gives just those two rows.
        val lineItems = from.lineItems.map { it.mapLine() }.toMutableList()
        lineItems.add(
            index = 0,
            element = UiLineItem(
                title = subTotalLabel,
                value = from.subTotal.formatCurrency()
            )
        )
        // Only the total row sets title weight, title colour and value weight; the other rows keep
        // the UiLineItem defaults.
        val totalLineItem = UiLineItem(
            title = totalLabel,
            value = from.orderTotal.formatCurrency(),
            titleWeight = FontWeight.Bold,
            titleColor = ColorPalette.NeutralColors.hue3,
            valueWeight = FontWeight.Bold
        )
        lineItems.add(totalLineItem)
        return CheckoutState(
            checkoutId = from.id,
            cart = cartResponseToUi.map(from),
            lineItems = lineItems,
            checkoutButton = from.checkoutButton.mapPayment(),
            couponState = from.couponButton.mapOrderType(),
            orderTotal = from.orderTotal,
            hasMuchPlusCoupon = from.muchPlusCoupon.isAvailable,
            deliveryModes = from.deliveryMethods.mapCartItems(exchangeLabel),
            paymentMethods = from.paymentMethods.mapCartGroups(exchangeLabel),
            suggestions = from.suggestions.mapAdjustments(),
            meliuz = from.meliuz.mapAddress(),
            freeDeliveryProgressData = from.freeDeliveryInfo?.mapProgress()
        )
    }
}

private fun List<AvailableDeliveryMethod>.mapCartItems(exchangeLabel: String): List<AvailableDeliveryModeOption> {
    // Keyed delivery types are dropped; of the rest, only NoneType gets the exchange label.
    return filterNot { it.type is DeliveryType.KeyedType }.map {
        AvailableDeliveryModeOption(
            type = UiDeliveryMode(it.type),
            title = it.title,
            description = it.description,
            enabled = it.isEnabled,
            exchangeLabel = if (it.type == DeliveryType.NoneType) {
                exchangeLabel
            } else {
                null
            },
            selected = it.isSelected
        )
    }
}

private fun List<AvailablePaymentMethod>.mapCartGroups(exchangeLabel: String): List<AvailablePaymentMethodOption> {
    // Unknown payment types never reach the UI. The exchange label goes only to online, machine
    // and money types.
    return filterNot {
        it.type is PaymentType.UnknownType
    }.map { paymentMethod ->
        AvailablePaymentMethodOption(
            type = DeliveryOption(paymentMethod.type),
            title = paymentMethod.title,
            description = paymentMethod.description,
            enabled = paymentMethod.isEnabled,
            exchangeLabel = if (paymentMethod.type == PaymentType.OnlineType ||
                paymentMethod.type == PaymentType.MachineType ||
                paymentMethod.type == PaymentType.MoneyType
            ) exchangeLabel else null,
            selected = paymentMethod.isSelected,
            brands = paymentMethod.options.map {
                AvailableCardBrandOption(UiCardBrand(it.id), description = it.description)
            },
            style = if (paymentMethod.isNew) DefaultStyle else null
        )
    }
}

private fun CouponButton.mapOrderType(): CheckoutState.CouponState = when (this) {
    CouponButton.DisabledType -> CheckoutState.CouponState.Disabled

    is CouponButton.EnabledType -> CheckoutState.CouponState.Enabled(
        code = code?.let { "#$it" }
    )
}

private fun ButtonState.mapPayment(): uimodel.ButtonState = when (this) {
    is ButtonState.DisabledButton -> uimodel.ButtonState.DisabledButton(
        reason = reason?.let {
            uimodel.ButtonState.DisabledReason(
                message = it.message,
                info = it.info?.let { info ->
                    uimodel.ButtonState.DisabledInfo(
                        title = info.title,
                        description = info.message
                    )
                }
            )
        }
    )

    is ButtonState.EnabledButton -> uimodel.ButtonState.EnabledButton
}

private fun LineItem.mapLine(): UiLineItem {
    return UiLineItem(
        title = title,
        value = value,
        description = description,
        valueColor = color?.parseColorOrNull(),
        info = info?.let {
            // Key and amount come from the line item itself, not from info; items without info get
            // no UiLineItemInfo.
            UiLineItemInfo(key = type.key, value = amount, title = it.title, description = it.description)
        }
    )
}

fun FreeDeliveryInfo?.mapProgress(): FreeDeliveryProgressData? {
    return if (this != null) {
        // Progress from 99.5% on counts as completed
        if (progress >= 0.995f) {
            // For example, progress 0.996 gives Completed and 0.994 gives InProgress; Completed
            // drops the missing amount and keeps only the target.
            FreeDeliveryProgressData.Completed(
                reference = targetAmount
            )
        } else FreeDeliveryProgressData.InProgress(
            progress = progress,
            missingInCents = missingAmount,
            reference = targetAmount
        )
    } else null
}

fun Meliuz?.mapAddress(): Coupon? {
    // A null Meliuz gives a null Coupon.
    return this?.run {
        Coupon(
            title = title,
            description = description,
            titleHighlights = titleHighlights,
            info = info?.let { coupon ->
                CheckoutState.Dialog.UiInfo(
                    title = coupon.title,
                    description = coupon.description
                )
            }
        )
    }
}

fun List<ProductSuggestion>.mapAdjustments(): List<UiProductSuggestion> {
    return map {
        UiProductSuggestion(
            id = it.id,
            title = it.name,
            message = it.message,
            imageUrl = it.imageUrl,
            price = it.price?.formatCurrency()
        )
    }
}
