package checkout.remote.model

import app.cart.CartResponseOptions
import app.cart.Coupon2
import app.cart.Delivery2
import app.cart.InvoiceDocument
import app.cart.PaymentMethod
import app.order3.PaymentType
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import mapper.Mapper

/**
 * Each ProductDto is turned into a ProductOrder paired with an Int, and these pairs become the
 * products map.
 */
class CartMapper(
    private val productsDtoToDomain: Mapper<ProductDto, Pair<ProductOrder, Int>>,
) : Mapper<CartResponse, app.cart.CartResponse> {
    override fun map(from: CartResponse): app.cart.CartResponse {
        // A coupon is kept only when both its id and code are present; otherwise it is null.
        return app.cart.CartResponse(
            cartId = from.id,
            options = CartResponseOptions(
                company = from.options.company.toAddress(),
                coupon = from.options.coupon?.let { Coupon2(id = it.id ?: return@let null, code = it.code ?: return@let null) },
                delivery = when (val method = from.options.delivery?.method) {
                    // The NoneType key maps to delivery with an address, and a missing address id
                    // becomes 0.
                    DeliveryType.NoneType.key -> Delivery2.DeliveryWithAddress(
                        addressId = from.options.delivery?.address?.addressId ?: 0
                    )
                    DeliveryType.DefaultType.key -> Delivery2.DefaultDelivery
                    // A missing method gives no delivery. Any other key is kept as
                    // UnknownDelivery.
                    null -> null
                    else -> Delivery2.UnknownDelivery(method)
                },
                payment = when (val method = from.options.payment?.method) {
                    // Keys other than money, machine and online, Pix included, become
                    // PaymentMethod.Unknown with the raw key.
                    PaymentType.MoneyType.key -> PaymentMethod.Money(
                        change = from.options.payment?.money?.change
                    )
                    // Machine payment needs a brandId. Without one the payment is null, not
                    // Unknown.
                    PaymentType.MachineType.key -> from.options.payment?.machine?.brandId?.let {
                        PaymentMethod.Machine(
                            machineId = it.toInt()
                        )
                    }
                    // A missing card id becomes an empty string, and displayFlag is false unless
                    // validateCVV is set.
                    PaymentType.OnlineType.key -> PaymentMethod.Online(
                        id = from.options.payment?.card?.id ?: "",
                        displayFlag = from.options.payment?.card?.validateCVV ?: false,
                        type = from.options.payment?.card?.name,
                        number = from.options.payment?.card?.lastFourDigits,
                    )
                    // A missing payment method gives a null payment.
                    null -> null
                    else -> PaymentMethod.Unknown(method)
                },
                note = from.options.note,
            ),
            products = from.data.products?.fold(mutableMapOf<ProductOrder, Int>()) { acc, productDto ->
                acc.apply {
                    // If two DTOs map to equal ProductOrder keys, the later put replaces the
                    // earlier Int; the values are not added together.
                    val item = productsDtoToDomain.map(productDto)
                    put(item.first, item.second)
                }
            } ?: emptyMap(),
            subTotal = from.data.subTotal ?: 0.0,
            orderTotal = from.data.orderTotal ?: 0.0,
            lineItems = from.data.lineItems?.map { it.toProduct() } ?: emptyList(),
            checkoutButton = from.data.checkoutButton.toDiscount(),
            couponButton = from.data.couponButton.toDelivery(),
            muchPlusCoupon = from.data.couponButton?.muchPlus.toRating(),
            deliveryMethods = from.data.deliveryMethods.toCartItems(),
            paymentMethods = from.data.paymentMethods.toCartProducts(),
            suggestions = from.data.suggestions.toDistinctEntries(),
            errors = from.errors?.map { it.toAddon() } ?: emptyList(),
            serviceFeeVariant = from.abTests?.serviceFeeVariant,
            meliuz = from.data.meliuz.toCustomer(),
            freeDeliveryInfo = from.data.freeDeliveryInfo.toDeliveryRange(),
            invoiceDocument = from.data.invoiceDocument?.let {
                // A missing isRequired counts as false, and a missing documentNumber becomes an
                // empty string.
                InvoiceDocument(
                    isRequired = it.isRequired ?: false,
                    documentNumber = it.documentNumber ?: "",
                )
            },
        )
    }
}
