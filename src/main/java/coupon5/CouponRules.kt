/*
 * Gson model of the rules nested in a coupon. Lists stay null when their JSON key is absent.
 */
package coupon5

import br.com.jalvirel.gastro.models.coupon.DeliveryMethodEnum
import br.com.jalvirel.gastro.models.coupon.PaymentMethodEnum
import com.google.gson.annotations.SerializedName

data class CouponRules(
    @field:SerializedName("listable")
    var listable: Boolean = false,

    @field:SerializedName("company_types")
    var companyType: ArrayList<Any>? = null,

    @field:SerializedName("payment_types")
    var paymentMethod: ArrayList<PaymentMethodEnum>? = null,

    @field:SerializedName("delivery_methods")
    var deliverMethod: ArrayList<DeliveryMethodEnum>? = null,

    @field:SerializedName("companies")
    var companies: ArrayList<String>? = null,

    @field:SerializedName("description")
    var description: String? = null
)
