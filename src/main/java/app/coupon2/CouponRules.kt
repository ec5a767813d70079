/*
 * Holds six optional string lists, keyed by company type, payment type, delivery method, company,
 * city and user, plus an optional description, and compares, hashes and prints them by content.
 */
package app.coupon2

import java.util.ArrayList

class CouponRules(
    private val companyTypes: ArrayList<String>?,
    private val paymentTypes: ArrayList<String>?,
    private val deliveryMethods: ArrayList<String>?,
    private val companies: ArrayList<String>?,
    private val cities: ArrayList<String>?,
    private val users: ArrayList<String>?,
    private val description: String?
) {

    /**
     * Lists compare element by element in order, so [a, b] and [b, a] differ; a null list equals
     * only another null, never an empty list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CouponRules) return false

        if (companyTypes != other.companyTypes) return false
        if (paymentTypes != other.paymentTypes) return false
        if (deliveryMethods != other.deliveryMethods) return false
        if (companies != other.companies) return false
        if (cities != other.cities) return false
        if (users != other.users) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0 while an empty ArrayList hashes to 1, so null and empty
        // also hash differently; the 31 * result fold follows the order of equals.
        var result = companyTypes?.hashCode() ?: 0
        result = 31 * result + (paymentTypes?.hashCode() ?: 0)
        result = 31 * result + (deliveryMethods?.hashCode() ?: 0)
        result = 31 * result + (companies?.hashCode() ?: 0)
        result = 31 * result + (cities?.hashCode() ?: 0)
        result = 31 * result + (users?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CouponRules(" +
                "companyTypes=$companyTypes, " +
                "paymentTypes=$paymentTypes, " +
                "deliveryMethods=$deliveryMethods, " +
                "companies=$companies, " +
                "cities=$cities, " +
                "users=$users, " +
                "description=$description" +
                ")"
    }


}
