/*
 * Turns a synced cart response into the checkout selections and passes them to the cart
 * repository's createOrder in one call. The internal entry point forwards to a private extension.
 * That extension picks the selected delivery and payment entries, maps each type into its order
 * model, and sends the cart id, company id, products, coupon, delivery, payment and invoice
 * document. Everything is read from the response, so no state is shared between calls.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import app.cart.CartResponse
import app.cart.Delivery2
import app.cart.LineItem
import app.cart.defaults.CartRepository
import app.order3.CartCoupon
import app.order3.PaymentMethod
import app.order3.PaymentType

import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon as DeliveryInfo
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

/**
 * Writes the synced cart response back into the stored cart; isControlGroup is the
 * free-delivery-minimum-order flag.
 */
internal suspend fun convertToCheckoutState(
    cartRepository: CartRepository,
    isControlGroup: Boolean,
    response: CartResponse,
) = cartRepository.applyCartResponse(isControlGroup, response)

/**
 * The free-delivery flag only decides whether freeDeliveryInfo is copied into a Delivery; pickup
 * and payment ignore it.
 */
private suspend fun CartRepository.applyCartResponse(
    isFreeDeliveryMinOrderEnabled: Boolean,
    cartResponse: CartResponse
) {
    // If no entry is selected, the matching result below becomes null; if several are selected,
    // the first one wins.
    val selectedDeliveryInfo = cartResponse.deliveryMethods.firstOrNull { it.isSelected }
    val selectedPaymentMethod = cartResponse.paymentMethods.firstOrNull { it.isSelected }
    val cartId = cartResponse.id
    val items = cartResponse.products
    val storeId = cartResponse.options.company.id
    val coupon = cartResponse.options.coupon?.let {
        CartCoupon(
            id = it.id,
            code = it.code,
        )
    }
    // NoneType yields a full Delivery, DefaultType yields PickUp, and any other or missing type
    // yields null.
    val deliveryCoupon = when (selectedDeliveryInfo?.type) {
        is DeliveryType.NoneType -> {
            // addressId is filled only when options.delivery is a Delivery2.Delivery. The price
            // comes from the first delivery line item and stays null when there is none.
            DeliveryInfo.Delivery(
                addressId = (cartResponse.options.delivery as? Delivery2.Delivery)?.addressId,
                fullAddress = selectedDeliveryInfo?.description,
                price = cartResponse.lineItems.find { it.type == LineItem.LineItemType.DeliveryLineItemType }?.amount,
                freeDeliveryInfo = if (isFreeDeliveryMinOrderEnabled) cartResponse.freeDeliveryInfo else null
            )
        }

        is DeliveryType.DefaultType -> DeliveryInfo.PickUp
        else -> null
    }
    // A type that matches no branch, or no selected payment method, yields a null payment.
    val payment = when (selectedPaymentMethod?.type) {
        is PaymentType.PixType -> PaymentMethod.PixPayment
        is PaymentType.OnlineType -> {
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Online
            // A card payment needs a cardId; without one the payment is null. With lastFourDigits
            // 1234, maskedNumber becomes "•••• 1234".
            if (paymentMethod?.cardId == null) null else {
                PaymentMethod.Online(
                    cardId = paymentMethod.cardId,
                    maskedNumber = "•••• ${paymentMethod.lastFourDigits}",
                    name = paymentMethod.name,
                    shouldValidateCVV = paymentMethod.shouldValidateCVV
                )
            }
        }

        is PaymentType.MoneyType -> {
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Money
            // Money is built even when options.payment is not a Money entry; change is then simply
            // null.
            PaymentMethod.Money(
                change = paymentMethod?.change
            )
        }

        is PaymentType.MachineType -> {
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Machine
            // Machine needs the matching options entry, but the brand text comes from the selected
            // method's description.
            if (paymentMethod == null) null else PaymentMethod.Machine(
                brandId = paymentMethod.brandId,
                brand = selectedPaymentMethod.description
            )
        }

        else -> null
    }
    val document = cartResponse.invoiceDocument?.document
    // A null cart id is passed as an empty string.
    createOrder(
        id = cartId.orEmpty(),
        company = storeId,
        products = items,
        coupon = coupon,
        delivery = deliveryCoupon,
        payment = payment,
        invoiceDocument = document
    )
}
