/*
 * Holds optional string lists for companies, company types, cities, users, payment types and
 * delivery methods, plus a description, all read from snake_case keys. Each field defaults to null
 * when its key is absent.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName fixes the name kotlinx.serialization uses for this type, so renaming
 * or moving the class does not change it.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.data.model.RemoteCouponRules")
data class RemoteCouponRules(
        @SerialName("companies")
        val companies: ArrayList<String>? = null,
        @SerialName("company_types")
        val companyTypes: ArrayList<String>? = null,
        @SerialName("cities")
        val cities: ArrayList<String>? = null,
        @SerialName("users")
        val users: ArrayList<String>? = null,
        @SerialName("payment_types")
        val paymentTypes: ArrayList<String>? = null,
        @SerialName("delivery_methods")
        val deliveryMethods: ArrayList<String>? = null,
        @SerialName("description")
        val description: String? = null)
