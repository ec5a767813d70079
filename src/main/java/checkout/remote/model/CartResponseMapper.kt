/*
 * Converts a domain Cart into a CartDto, passing each product line to the injected productsToDto
 * mapper and building nested DTOs for the coupon, delivery method and payment method. Any optional
 * cart part that is null gives a null field, and each payment subtype fills only its own nested
 * object.
 */
package checkout.remote.model

import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import app.order3.Cart
import app.order3.PaymentMethod
import app.order3.ProductOrder
import mapper.Mapper

class CartResponseMapper(
    private val productsToDto: Mapper<Pair<ProductOrder, Int>, ProductDto>
): Mapper<Cart, CartDto> {
    override fun map(from: Cart): CartDto {
        return CartDto(
            id = from.id,
            company = CompanyDto(
                id = from.customerName
            ),
            products = from.itemQuantities.map {
                // Each map entry becomes a (product, quantity) pair, so the order of products
                // follows the map's iteration order.
                productsToDto.map(it.key to it.value)
            },
            coupon = from.coupon?.run {
                CouponDto(
                    id = this.id
                )
            },
            deliveryMethod = from.deliveryAddress?.run {
                DeliveryMethodDto(
                    method = this.type.key,
                    address = (this as? CartCoupon.Delivery)?.run {
                        DeliveryAddressDto(
                            addressId = this.addressId
                        )
                    }
                )
            },
            paymentMethod = from.paymentMethod?.run {
                PaymentMethodDto(
                    method = this.type.key,
                    machine = (this as? PaymentMethod.Machine)?.run {
                        PaymentMachineDto(
                            brandId = this.brandId
                        )
                    },
                    money = (this as? PaymentMethod.Money)?.run {
                        PaymentMoneyDto(
                            change = this.change
                        )
                    },
                    card = (this as? PaymentMethod.Online)?.run {
                        PaymentOnlineDto(
                            id = this.cardId
                        )
                    }
                )
            },
            invoiceDocument = from.companyName,
        )
    }
}
