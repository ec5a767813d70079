package br.com.jalvirel.gastro.modules.checkout.ui

import app.cart.CartResponse
import app.cart.Delivery
import app.cart.LineItem
import app.cart.defaults.CartRepository
import app.order3.CartCoupon
import app.order3.PaymentMethod
import app.order3.PaymentType

import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryInfo
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType

private suspend fun CartRepository.applyCartResponse(
    isFreeDeliveryMinOrderEnabled: Boolean,
    cartResponse: CartResponse
) {
    // Only the first entry flagged as selected is used. With none selected, the delivery info or
    // payment below is null.
    val selectedDeliveryInfo = cartResponse.deliveryMethods.firstOrNull { it.isSelected }
    val selectedPaymentMethod = cartResponse.paymentMethods.firstOrNull { it.isSelected }
    val cartId = cartResponse.id
    val items = cartResponse.products
    val storeId = cartResponse.options.store.id
    val coupon = cartResponse.options.coupon?.let {
        CartCoupon(
            id = it.id,
            code = it.code,
        )
    }
    // NoneType yields a full Delivery, DefaultType yields Default, and any other or missing type
    // yields null.
    val deliveryCoupon = when (selectedDeliveryInfo?.type) {
        is DeliveryType.NoneType -> {
            // Free-delivery info is passed only when the flag is on. The price is null if there is
            // no delivery line item.
            DeliveryInfo.Delivery(
                addressId = (cartResponse.options.delivery as? Delivery.DeliveryWithAddress)?.addressId,
                description = selectedDeliveryInfo?.description,
                price = cartResponse.lineItems.find { it.type == LineItem.LineItemType.DeliveryLineItemType }?.amount,
                deliveryFree = if (isFreeDeliveryMinOrderEnabled) cartResponse.freeDeliveryInfo else null
            )
        }

        is DeliveryType.DefaultType -> DeliveryInfo.Default
        else -> null
    }
    val payment = when (selectedPaymentMethod?.type) {
        is PaymentType.PixType -> PaymentMethod.PixPayment
        is PaymentType.OnlineType -> {
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Online
            // Without a card id, the online payment is dropped and the order gets no payment
            // method.
            if (paymentMethod?.cardId == null) null else {
                PaymentMethod.OnlinePayment(
                    id = paymentMethod.cardId,
                    name = "•••• ${paymentMethod.lastFourDigits}",
                    imageUrl = paymentMethod.name,
                    shouldValidateCVV = paymentMethod.shouldValidateCVV
                )
            }
        }

        is PaymentType.MoneyType -> {
            // A Money payment is built even when the options hold another kind of payment, and
            // change is then null.
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Money
            PaymentMethod.MoneyPayment(
                change = paymentMethod?.change
            )
        }

        is PaymentType.MachineType -> {
            val paymentMethod = cartResponse.options.payment as? app.cart.PaymentMethod.Machine
            // A Machine payment, unlike Money, needs matching payment options.
            if (paymentMethod == null) null else PaymentMethod.MachinePayment(
                id = paymentMethod.brandId,
                description = selectedPaymentMethod.description
            )
        }

        else -> null
    }
    val document = cartResponse.invoiceDocument?.document
    createOrder(
        id = cartId,
        storeId = storeId,
        items = items,
        coupon = coupon,
        deliveryInfo = deliveryCoupon,
        paymentMethod = payment,
        document = document
    )
}
