/*
 * Turns a checkout request into the CheckoutDto sent to the server by pairing the cart response
 * with the current user attribution and handing each part to CheckoutDtoMappers.
 */
package checkout.remote.model

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutRequest
import app.analytics3.AttributionHolder
import mapper.Mapper

class CheckoutDtoConverter(
    private val userAttributionManager: AttributionHolder
) : Mapper<CheckoutRequest, CheckoutDto> {

    /**
     * Builds a new DTO on each call, reading the attribution from the holder at that moment.
     */
    override fun map(from: CheckoutRequest): CheckoutDto {
        val cart = from.cartResponse

        // Most fields come from cartResponse, but the invoice number is taken from the cart's
        // companyName and the CVV only feeds the payment form.
        return CheckoutDto(
            campaignData = CheckoutDtoMappers.toCampaignData(
                userAttribution = userAttributionManager.getAttribution()
            ),
            welvaLorSessionId = from.welvaLorSessionId,
            companyId = cart.options.company.id,
            invoiceDocumentNumber = from.cart.companyName,
            coupon = CheckoutDtoMappers.toCoupon(coupon = cart.options.coupon),
            delivery = CheckoutDtoMappers.toDelivery(delivery = cart.options.delivery),
            payment = CheckoutDtoMappers.toPayment(
                paymentMethod = cart.options.payment,
                cvv = from.cardCvv
            ),
            products = CheckoutDtoMappers.toProducts(products = cart.products),
            lineItems = cart.lineItems.map(CheckoutDtoMappers::toLineItem),
            meliuz = CheckoutDtoMappers.toMeliuz(
                meliuz = cart.meliuz,
                isCashbackAccepted = from.isMeliuzCashbackAccepted
            )
        )
    }
}
