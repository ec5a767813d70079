/*
 * Turns a cart response into the checkout screen state. The map method builds the price breakdown
 * as a subtotal row, then the response's own line items in order, then a bold total row, and hands
 * the cart itself to the injected mapper. Each nested part of the response goes through its own
 * extension: delivery and payment methods are filtered into selectable options, the coupon and
 * checkout button become UI sealed states, and suggestions, the optional Meliuz block and the
 * free-delivery info are converted alongside.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.ui.text.font.FontWeight
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import app.cart.AvailableDeliveryMethod
import app.cart.AvailablePaymentMethod
import app.cart.ButtonState
import app.cart.CartResponse
import app.cart.CouponButton
import app.cart.LineItem
import app.cart.Meliuz
import app.cart.ProductSuggestion
import mapper.Mapper
import cashback.Coupon2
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
 * subTotalLabel and totalLabel become the titles of the first and last breakdown rows, and
 * exchangeLabel is set as the selected-action label on some delivery and payment options.
 */
class CartUiMapper(
    private val cartResponseToUi: Mapper<CartResponse, UiCart>,
    private val subTotalLabel: String,
    private val totalLabel: String,
    private val exchangeLabel: String,
) : Mapper<CartResponse, CheckoutState> {

    override fun map(from: CartResponse): CheckoutState {
        // A mutable copy lets the subtotal go in front of the response's rows and the total go
        // after them. With two items from the response, the list ends up as subtotal, item 1, item
        // 2, total.
        val lineItems = from.lineItems.map { it.mapLine() }.toMutableList()
        lineItems.add(
            index = 0,
            element = UiLineItem(
                title = subTotalLabel,
                value = from.subTotal.formatCurrency()
            )
        )
        val totalLineItem = UiLineItem(
            title = totalLabel,
            value = from.orderTotal.formatCurrency(),
            titleWeight = FontWeight.Bold,
            titleColor = ColorPalette.NeutralColors.hue3,
            valueWeight = FontWeight.Bold
        )
        lineItems.add(totalLineItem)
        // The cart section is built by the injected mapper from the same response.
        // freeDeliveryProgressData stays null when the response has no free-delivery info.
        return CheckoutState(
            id = from.id,
            cart = cartResponseToUi.map(from),
            lineItems = lineItems,
            checkoutButton = from.checkoutButton.mapPayment(),
            couponState = from.couponButton.mapOrderType(),
            orderTotal = from.orderTotal,
            hasMuchPlusCoupon = from.muchPlusCoupon.isVisible,
            deliveryModes = from.deliveryMethods.mapCartItems(exchangeLabel),
            paymentMethods = from.paymentMethods.mapCartGroups(exchangeLabel),
            suggestions = from.suggestions.mapAdjustments(),
            meliuz = from.meliuz.mapAddress(),
            freeDeliveryProgressData = from.freeDeliveryInfo?.mapProgress()
        )
    }
}

/**
 * Drops every KeyedType method and keeps the rest in order. Only NoneType gets the exchange label;
 * every other type gets null.
 */
private fun List<AvailableDeliveryMethod>.mapCartItems(exchangeLabel: String): List<AvailableDeliveryModeOption> {
    return filterNot { it.type is DeliveryType.KeyedType }.map {
        AvailableDeliveryModeOption(
            value = UiDeliveryMode(it.type),
            title = it.title,
            description = it.description,
            isEnabled = it.isEnabled,
            selectedActionLabel = if (it.type == DeliveryType.NoneType) {
                exchangeLabel
            } else {
                null
            },
            isSelected = it.isSelected
        )
    }
}

/**
 * Skips UnknownType methods. Online, Machine and Money types carry the exchange label, card-brand
 * options are rebuilt from each option's id and description, and methods flagged as new get the
 * DefaultStyle tag.
 */
private fun List<AvailablePaymentMethod>.mapCartGroups(exchangeLabel: String): List<AvailablePaymentMethodOption> {
    return filterNot {
        it.type is PaymentType.UnknownType
    }.map { paymentMethod ->
        AvailablePaymentMethodOption(
            value = DeliveryOption(paymentMethod.type),
            title = paymentMethod.title,
            description = paymentMethod.description,
            isEnabled = paymentMethod.isEnabled,
            selectedActionLabel = if (paymentMethod.type == PaymentType.OnlineType ||
                paymentMethod.type == PaymentType.MachineType ||
                paymentMethod.type == PaymentType.MoneyType
            ) exchangeLabel else null,
            isSelected = paymentMethod.isSelected,
            options = paymentMethod.options.map {
                AvailableCardBrandOption(UiCardBrand(it.id), title = it.description)
            },
            tag = if (paymentMethod.isNew) DefaultStyle else null
        )
    }
}

/**
 * The enabled state prefixes the code with '#', so code ABC becomes #ABC; a null code stays null.
 */
private fun CouponButton.mapOrderType(): CheckoutState.CouponState = when (this) {
    CouponButton.DisabledType -> CheckoutState.CouponState.Disabled

    is CouponButton.EnabledType -> CheckoutState.CouponState.Enabled(
        code = code?.let { "#$it" }
    )
}

/**
 * Copies the button state into its UI counterpart field by field. A disabled button with no
 * reason, or a reason with no info, keeps that null in the result.
 */
private fun ButtonState.mapPayment(): app.ui.model.ButtonState = when (this) {
    is ButtonState.DisabledButton -> app.ui.model.ButtonState.DisabledButton(
        reason = reason?.let {
            app.ui.model.ButtonState.DisabledReason(
                message = it.message,
                info = it.info?.let { info ->
                    app.ui.model.ButtonState.DisabledInfo(
                        title = info.title,
                        message = info.message
                    )
                }
            )
        }
    )

    is ButtonState.EnabledButton -> app.ui.model.ButtonState.EnabledButton
}

private fun LineItem.mapLine(): UiLineItem {
    return UiLineItem(
        title = title,
        value = value,
        description = description,
        valueColor = color?.parseColorOrNull(),
        info = info?.let {
            // Type and amount come from the line item itself, not from info; items without info get
            // no UiLineItemInfo.
            UiLineItemInfo(type = type.key, amount = amount, title = it.title, message = it.message)
        }
    )
}

/**
 * For example, a progress of 0.995 or 1.0 yields Completed with only the target amount, while 0.99
 * yields InProgress carrying the progress, missing and target amounts.
 */
fun FreeDeliveryInfo?.mapProgress(): FreeDeliveryProgressData? {
    return if (this != null) {
        // Progress from 99.5% on counts as completed
        if (progress >= 0.995f) {
            FreeDeliveryProgressData.Completed(
                targetAmount = targetAmount
            )
        } else FreeDeliveryProgressData.InProgress(
            progress = progress,
            missingAmount = missingAmount,
            targetAmount = targetAmount
        )
    } else null
}

/**
 * The nested info, when present, becomes a bottom-sheet UiInfo, and titleHighlights is passed
 * through as highlights.
 */
fun Meliuz?.mapAddress(): Coupon2? {
    // A null Meliuz gives a null Coupon2.
    return this?.run {
        Coupon2(
            title = title,
            description = description,
            highlights = titleHighlights,
            uiInfo = info?.let { coupon ->
                CheckoutState.BottomSheetState.UiInfo(
                    title = coupon.title,
                    description = coupon.description
                )
            }
        )
    }
}

/**
 * Keeps the order and count of suggestions. The name becomes the title, and a missing price stays
 * null instead of being formatted.
 */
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
