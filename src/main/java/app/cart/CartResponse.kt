/*
 * Holds a whole cart: a map from ProductOrder to Int, totals, line items, button and coupon
 * states, the delivery and payment methods on offer, suggestions and errors, plus several nullable
 * extras. As a data class it compares all of these fields.
 */
package app.cart

import app.order3.FreeDeliveryInfo
import app.order3.ProductOrder

data class CartResponse(
    val id: String?,
    val options: CartResponseOptions,
    val products: Map<ProductOrder, Int>,
    val subTotal: Double,
    val orderTotal: Double,
    val lineItems: List<LineItem>,
    val checkoutButton: ButtonState,
    val couponButton: CouponButton,
    val muchPlusCoupon: MuchPlusCoupon,
    val deliveryMethods: List<AvailableDeliveryMethod>,
    val paymentMethods: List<AvailablePaymentMethod>,
    val suggestions: List<ProductSuggestion>,
    val errors: List<CartError>,
    val serviceFeeAbTestVariant: String?,
    val meliuz: Meliuz?,
    val freeDeliveryInfo: FreeDeliveryInfo?,
    val invoiceDocument: InvoiceDocument?
)
