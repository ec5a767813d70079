/*
 * Converts cart domain objects into checkout DTO parts: each public to* function forwards to a
 * private builder that decides when a part is null and which subtype fields apply. The converter
 * calls each once per DTO field.
 */
package checkout.remote.model

import app.analytics3.UserAttribution
import app.cart.Coupon
import app.cart.Delivery2
import app.cart.Delivery2.Delivery as DeliveryWithAddress
import app.cart.LineItem
import app.cart.Meliuz
import app.cart.PaymentMethod
import app.cart.PaymentMethod.Machine
import app.cart.PaymentMethod.Money
import app.cart.PaymentMethod.Online
import app.order3.ItemCategory
import app.order3.CartItem
import app.order3.ProductOrder

internal object CheckoutDtoMappers {

    fun toCampaignData(userAttribution: UserAttribution?): CampaignDataDto? =
        buildCampaignData(userAttribution)

    fun toCoupon(coupon: Coupon?): CouponDto? =
        buildCoupon(coupon)

    fun toMeliuz(meliuz: Meliuz?, isCashbackAccepted: Boolean?): CheckoutMeliuzDto? =
        buildMeliuz(meliuz, isCashbackAccepted)

    fun toDelivery(delivery: Delivery2?): DeliveryFormDto =
        buildDelivery(delivery)

    fun toLineItem(lineItem: LineItem): LineItemDto =
        buildLineItem(lineItem)

    fun toPayment(paymentMethod: PaymentMethod?, cvv: String?): PaymentFormDto =
        buildPayment(paymentMethod, cvv)

    fun toProducts(products: Map<ProductOrder, Int>): List<ProductDto> =
        buildProducts(products)

    private fun buildCampaignData(userAttribution: UserAttribution?): CampaignDataDto? {
        // Yields null both when no attribution exists and when hasNoData() reports it empty, so an
        // empty campaign block is never sent; label becomes medium and trackerId becomes source.
        return userAttribution?.takeUnless { it.hasNoData() }?.let {
            CampaignDataDto(
                campaign = it.campaign,
                medium = it.label,
                origin = it.origin,
                source = it.trackerId
            )
        }
    }

    private fun buildCoupon(coupon: Coupon?): CouponDto? {
        // A coupon without an id counts as no coupon; the id is the only value passed to
        // CouponDto.
        return coupon?.id?.let(::CouponDto)
    }

    private fun hasCashbackInput(meliuz: Meliuz?, isCashbackAccepted: Boolean?): Boolean {
        // Both inputs must be non-null; e.g. cashback data with accepted null yields no DTO, while
        // accepted false still yields one with accepted = false.
        return meliuz != null && isCashbackAccepted != null
    }

    private fun buildMeliuz(meliuz: Meliuz?, isCashbackAccepted: Boolean?): CheckoutMeliuzDto? {
        return if (hasCashbackInput(meliuz, isCashbackAccepted)) {
            CheckoutMeliuzDto(
                amount = meliuz?.amount,
                type = meliuz?.type?.key,
                accepted = isCashbackAccepted
            )
        } else {
            null
        }
    }

    private fun buildDelivery(delivery: Delivery2?): DeliveryFormDto {
        // Always returns a form even for a null delivery, with a null method; addressId is filled
        // only for the Delivery subtype, so other delivery types send no address.
        return DeliveryFormDto(
            method = delivery?.type?.key,
            addressId = (delivery as? DeliveryWithAddress)?.addressId
        )
    }

    private fun buildLineItem(lineItem: LineItem): LineItemDto {
        return LineItemDto(type = lineItem.type.key, amount = lineItem.amount)
    }

    private fun buildPayment(paymentMethod: PaymentMethod?, cvv: String?): PaymentFormDto {
        // Only Machine and Online carry card data; the CVV goes into svs for Online cards only and
        // is ignored for every other method.
        val card = when (paymentMethod) {
            is Machine -> CheckoutCardDto.Machine(id = paymentMethod.brandId)
            is Online -> CheckoutCardDto.Online(cardId = paymentMethod.cardId, svs = cvv)
            else -> null
        }

        // change is set only for Money, so a cash payment sends change and no card.
        return PaymentFormDto(
            method = paymentMethod?.type?.key,
            change = (paymentMethod as? Money)?.change,
            card = card
        )
    }

    private fun buildProductItem(item: CartItem): ItemDto {
        return ItemDto(
            id = item.id,
            name = item.name,
            price = item.price,
            quantity = item.quantity
        )
    }

    private fun buildProducts(products: Map<ProductOrder, Int>): List<ProductDto> {
        // Each map entry becomes one ProductDto whose quantity is the map value, so equal products
        // share one entry; hasBeverage is true only for the FoodWithBeverage category.
        val items = products
            .entries
            .mapTo(mutableListOf()) { (product, quantity) ->
                ProductDto(
                    id = product.id.id,
                    sizeId = product.id.sizeId,
                    name = product.name,
                    total = product.price.value,
                    quantity = quantity,
                    additionalItems = product
                        .additionalItems
                        .map(::buildProductItem),
                    comments = product.comments,
                    hasBeverage = product.type is ItemCategory.FoodWithBeverage
                )
            }
        return items
    }
}
