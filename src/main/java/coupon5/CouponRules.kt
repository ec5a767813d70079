package coupon5

import br.com.jalvirel.gastro.models.coupon.DeliveryMethodEnum
import br.com.jalvirel.gastro.models.coupon.PaymentMethodEnum
import json.JsonField

/**
 * Property names differ from the JSON keys, e.g. payment_types maps to paymentMethod.
 */
data class CouponRules(
    @field:JsonField("listable")
    var listable: Boolean = false,

    @field:JsonField("company_types")
    var companyType: ArrayList<Any>? = null,

    @field:JsonField("payment_types")
    var paymentMethod: ArrayList<PaymentMethodEnum>? = null,

    @field:JsonField("delivery_methods")
    var deliverMethod: ArrayList<DeliveryMethodEnum>? = null,

    @field:JsonField("companies")
    var companies: ArrayList<String>? = null,

    @field:JsonField("description")
    var description: String? = null
)
