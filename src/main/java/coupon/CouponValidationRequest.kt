/*
 * Describes the JSON body sent to validate a coupon against an order: product total, delivery fee,
 * company, payment type, delivery method and coordinates, each under a snake_case key.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed explicitly, so renaming or moving this Kotlin class leaves the
 * serialized type name unchanged; no property has a default, so decoding fails if any key is
 * absent.
 */
@Serializable
@SerialName( "br.com.jalvirel.gastro.modules.coupon.data.model.RemoteCouponValidationRequest" )
data class CouponValidationRequest(

    @SerialName( value = "products_value" )
    val productsValue: Double,

    @SerialName( value = "delivery_value" )
    val deliveryFee: Double,

    @SerialName( value = "company_uuid" )
    val companyUuid: String,

    @SerialName( value = "payment_type" )
    val paymentType: String,

    @SerialName( value = "delivery_method" )
    val deliveryMethod: String,

    @SerialName( value = "lat" )
    val latitude: Float,

    @SerialName( value = "lng" )
    val longitude: Float,

) {

    // String form carries the remote model's name
    override fun toString() =
        "RemoteCouponValidationRequest(productsValue=$productsValue, deliveryFee=$deliveryFee, " +
            "companyUuid=$companyUuid, paymentType=$paymentType, deliveryMethod=$deliveryMethod, " +
            "latitude=$latitude, longitude=$longitude)"

}
