/*
 * Converts the remote cart response into the domain CartResponse in a single map call. The
 * selected options (company, coupon, delivery and payment) are decoded here by comparing string
 * keys with the domain types' keys. The product list goes through the injected product mapper, and
 * every other data block is handed to one of the extension functions in DomainMapper.kt. Absent
 * totals become 0.0, absent lists become empty, and the class holds no state besides the injected
 * mapper.
 */
package checkout.remote.model

import app.cart.CartResponseOptions
import app.cart.Coupon
import app.cart.Delivery2
import app.cart.InvoiceDocument
import app.cart.PaymentMethod
import app.order3.PaymentType
import app.order3.ProductOrder
import br.com.jalvirel.gastro.modules.cart.domain.model.DeliveryType
import mapper.Mapper

/**
 * The injected mapper turns each product into a pair, and the pair's Int becomes that product's
 * value in the products map.
 */
class CartMapper(
    private val productsDtoToDomain: Mapper<ProductDto, Pair<ProductOrder, Int>>,
) : Mapper<CartResponseDto, app.cart.CartResponse> {
    override fun map(from: CartResponseDto): app.cart.CartResponse {
        // A coupon is built only when both its id and code are present, and if either is null the
        // whole coupon is null. The options' invoiceDocument is passed through unchanged, unlike
        // the data block's invoice document, which is rebuilt below.
        return app.cart.CartResponse(
            id = from.id,
            options = CartResponseOptions(
                company = from.options.company.toAddress(),
                coupon = from.options.coupon?.let { Coupon(id = it.id ?: return@let null, code = it.code ?: return@let null) },
                delivery = when (val method = from.options.deliveryMethod?.method) {
                    // The NoneType key yields a Delivery that carries the address id, with 0 when
                    // the address or its id is absent.
                    DeliveryType.NoneType.key -> Delivery2.Delivery(
                        addressId = from.options.deliveryMethod?.address?.addressId ?: 0
                    )
                    DeliveryType.DefaultType.key -> Delivery2.DefaultDelivery
                    // A missing method gives no delivery. Any other key is kept as
                    // Unknown.
                    null -> null
                    else -> Delivery2.Unknown(method)
                },
                payment = when (val method = from.options.paymentMethod?.method) {
                    PaymentType.MoneyType.key -> PaymentMethod.Money(
                        change = from.options.paymentMethod?.money?.change
                    )
                    // Without a brandId the machine payment resolves to null, not to Unknown.
                    PaymentType.MachineType.key -> from.options.paymentMethod?.machine?.brandId?.let {
                        PaymentMethod.Machine(
                            brandId = it
                        )
                    }
                    // A missing card id becomes an empty string, and shouldValidateCVV is false unless
                    // validateCVV is set.
                    PaymentType.OnlineType.key -> PaymentMethod.Online(
                        cardId = from.options.paymentMethod?.card?.id ?: "",
                        shouldValidateCVV = from.options.paymentMethod?.card?.validateCVV ?: false,
                        name = from.options.paymentMethod?.card?.name,
                        lastFourDigits = from.options.paymentMethod?.card?.lastFourDigits,
                    )
                    // Only the money, machine and online keys are matched here, so a Pix key ends
                    // up as Unknown with its raw string.
                    null -> null
                    else -> PaymentMethod.Unknown(method)
                },
                invoiceDocument = from.options.invoiceDocument,
            ),
            products = from.data.products?.fold(mutableMapOf<ProductOrder, Int>()) { acc, productDto ->
                acc.apply {
                    // Because the products are folded into a map, a later product whose key equals
                    // an earlier one replaces its count instead of adding to it. A null product
                    // list gives an empty map.
                    val item = productsDtoToDomain.map(productDto)
                    put(item.first, item.second)
                }
            } ?: emptyMap(),
            subTotal = from.data.subTotal ?: 0.0,
            orderTotal = from.data.total ?: 0.0,
            lineItems = from.data.lineItems?.map { it.toProduct() } ?: emptyList(),
            checkoutButton = from.data.checkoutButton.toDiscount(),
            couponButton = from.data.coupon.toDelivery(),
            muchPlusCoupon = from.data.coupon?.muchPlus.toRating(),
            deliveryMethods = from.data.deliveryMethods.toCartItems(),
            paymentMethods = from.data.paymentMethods.toCartProducts(),
            suggestions = from.data.suggestions.toDistinctEntries(),
            errors = from.errors?.map { it.toAddon() } ?: emptyList(),
            serviceFeeAbTestVariant = from.abTests?.serviceFeeVariant,
            meliuz = from.data.meliuz.toCustomer(),
            freeDeliveryInfo = from.data.freeDeliveryInfo.toDeliveryRange(),
            invoiceDocument = from.data.invoiceDocument?.let {
                // A present invoice block with missing fields becomes isRequired false and an
                // empty document, while an absent block stays null.
                InvoiceDocument(
                    isRequired = it.isRequired ?: false,
                    document = it.documentNumber ?: "",
                )
            },
        )
    }
}
