/*
 * Turns raw coupon results into coupon-selection rows for a cart and into description lines for
 * one coupon. `buildSections` checks each coupon against the cart with `isApplicable`, which
 * combines the payment, minimum-order, delivery and validity checks. It then moves the coupons
 * that pass out of the caller's list, leaving the rest to form a blocked section. Each coupon
 * becomes a display profile for showing and a `Coupon` for checking, paired in one row. Section
 * headers are rows whose id is "title", which the two counting functions skip.
 */
package unnamed

import android.content.res.Resources
import br.com.jalvirel.gastro.models.coupon.Coupon
import br.com.jalvirel.gastro.models.coupon.DeliveryMethodEnum
import br.com.jalvirel.gastro.models.coupon.PaymentMethodEnum
import app.order3.Cart
import coupon5.CouponSelection as CheckoutInfoModel
import coupon5.CouponProfile
import coupon5.CouponResult
import coupon5.CouponRules
import app.coupon2.CouponType
import br.com.jalvirel.gastro.R
import app.util.formatDate
import app.util.formatMoney
import java.util.Calendar
import java.util.Date

object CouponHelper {

    /**
     * An empty list gives an empty result directly. Otherwise only coupons that pass `isValidNow`
     * are mapped, and every one is marked with the same `isBlockedList` flag.
     */
    fun ArrayList<CouponResult>.toDisplayList(
        isBlockedList: Boolean = false
    ): List<CouponProfile> {
        return if (isNotEmpty()) {
            filter { it.isValidNow() }.map { it.toDisplayModel(isBlockedList) }
        } else {
            emptyList()
        }
    }

    /**
     * Blocked rows are not filtered by validity, so expired or used-up coupons still appear here.
     */
    private fun ArrayList<CouponResult>.toBlockedItems() = this.map { it.toItem(true) }

    private fun ArrayList<CouponResult>.toAvailableItems() =
        this.filter { it.isValidNow() }.map { it.toItem() }

    /**
     * Percent values are truncated, so 12.9 shows as "12%". A money text containing ",00" loses
     * its last three characters, which drops a whole-unit ",00" ending.
     */
    private fun formatDiscount(value: Float, isPercent: Boolean): String {
        return if (isPercent) {
            "${value.toInt()}%"
        } else {
            value.formatMoney().let {
                if (it.contains(",00")) {
                    it.dropLast(3)
                } else {
                    it
                }
            }
        }
    }

    /**
     * The first matching case wins. A minValue of 0.05 is not above the 0.1 threshold, so a
     * minAmount of 3 gives "3 unidades". If both are missing or zero, the result is "qualquer
     * valor".
     */
    private fun formatMinimum(minValue: Float?, minAmount: Int?): String {
        return when {
            minValue != null && minValue > .1f -> {
                minValue.formatMoney()
            }

            (minAmount ?: 0) > 0 -> {
                "$minAmount unidades"
            }

            else -> {
                "qualquer valor"
            }
        }
    }

    private fun CouponResult.meetsMinimum(totalPrice: Float, productsAmount: Int): Boolean {
        val minOrderCount = this.minOrderCount ?: 0
        val minOrderValue = this.minOrderValue ?: 0f

        // Both conditions must hold. A null minOrderValue becomes 0f, so any non-negative
        // total passes.
        return productsAmount >= minOrderCount && totalPrice >= minOrderValue
    }

    private fun Cart.isDeliveryMethodMissing(rule: CouponRules?): Boolean {
        // A null rule or list counts as missing. Only the ALL entry or an exact name match with
        // the address type key passes.
        val deliveryMethods = rule?.deliverMethod?.find {
            it == DeliveryMethodEnum.ALL || it?.name == this.deliveryAddress?.type?.key
        }

        return deliveryMethods == null
    }

    private fun Cart.isPaymentMethodMissing(rule: CouponRules?): Boolean {
        // True only when the cart has a non-blank payment key and the rule's list (when null or
        // empty, too) has neither ALL nor that key.
        return paymentMethod?.type?.key?.let { method ->
            method.isNotBlank() && rule?.paymentMethod?.find {
                it == PaymentMethodEnum.ALL || it?.name == this.paymentMethod?.type?.key
            } == null
        } ?: false
    }

    /**
     * The checks run in order and stop at the first failure. The item count is the sum of the
     * `itemQuantities` values, so quantities 2 and 3 give 5 toward `minOrderCount`.
     */
    private fun Cart.isApplicable(coupon: CouponResult): Boolean {
        val rules: CouponRules? = coupon.rules

        return !isPaymentMethodMissing(rules)
                && coupon.meetsMinimum(
            subtotal.toFloat(),
            itemQuantities.map { it.value }.sum()
        )
                && !isDeliveryMethodMissing(rules)
                && coupon.isValidNow()
    }

    /**
     * An enabled flag of true accepts the coupon at once, skipping both the date window and the
     * usage limit. Otherwise now must fall strictly after `startsAt` and before `validity`.
     */
    private fun CouponResult.isValidNow(): Boolean {
        val now: Date = Calendar.getInstance().time

        if (this.enabled == true) {
            return true
        }

        val isTimePeriodValid: Boolean = now.after(this.startsAt) && now.before(this.validity)
        if (!isTimePeriodValid) {
            return false
        }

        // A null limit becomes 0, so any counter of 0 or more rejects the coupon. With counter 3
        // and limit 5 it passes; with counter 5 it fails.
        return if ((this.counter ?: 0) >= (this.limit ?: 0)) {
            false
        } else {
            true
        }
    }

    /**
     * A list counts as accepting all payments if it holds ALL or every other enum entry. If the
     * enum has nothing besides ALL, the result is true.
     */
    private fun acceptsAllPayments(acceptedMethods: List<PaymentMethodEnum?>): Boolean {
        if (acceptedMethods.contains(PaymentMethodEnum.ALL)) {
            return true
        }

        val allPayments = PaymentMethodEnum.entries.minus(PaymentMethodEnum.ALL)

        if (allPayments.isNotEmpty()) {
            return allPayments.all {
                acceptedMethods.contains(it)
            }
        }

        return true
    }

    /**
     * The coupon value fills two consecutive constructor arguments.
     */
    private fun CouponResult.toCoupon() = Coupon(
        id,
        code,
        value,
        value,
        percent,
        onDelivery,
        maxDiscount
    )

    /**
     * Missing fields fall back to empty strings, 0, 0f or false, so the profile never carries
     * nulls for these values.
     */
    private fun CouponResult.toDisplayModel(isBlocked: Boolean): CouponProfile {
        val validUntil = validity?.formatDate("dd/MM/yyyy 'às' HH'h'mm") ?: ""
        val discountValue = formatDiscount(value ?: 0f, isPercent = percent)
        val limitPerUser = limitPerUser ?: 0

        return CouponProfile(
            id = this.id ?: "",
            code = this.code ?: "",
            validUntil = validUntil,
            discountValue = discountValue,
            limitPerUser = limitPerUser,
            orderMinimum = formatMinimum(minOrderValue, minOrderCount),
            maxDiscount = maxDiscount ?: 0f,
            rules = rules,
            firstPurchaseOnly = isFirstOrder ?: false,
            considerDeliveryFee = onDelivery ?: false,
            type = CouponType.fromKey(this.type),
            blocked = isBlocked
        )
    }

    private fun CouponResult.toItem(isBlocked: Boolean = false): CheckoutInfoModel {
        val couponProfile = this.toDisplayModel(isBlocked)

        return CheckoutInfoModel(displayCoupon = couponProfile, validateCoupon = this.toCoupon())
    }

    /**
     * Counts the rows whose profile is blocked, excluding header rows, which are themselves
     * created as blocked.
     */
    fun ArrayList<CheckoutInfoModel>.countEnabled(): Int {
        var controller = 0
        if (this.isEmpty()) {
            return controller
        }

        this.forEach {
            if (it.displayCoupon.blocked && it.displayCoupon.id != "title") {
                controller += 1
            }
        }

        return controller
    }

    /**
     * The function changes its argument. Applicable coupons are removed from `couponResult`, so
     * afterward the caller's list holds only the coupons that failed `isApplicable`. `removeAll`
     * matches by equality, so any duplicate equal to an applicable coupon is removed as well.
     */
    fun Cart.buildSections(couponResult: ArrayList<CouponResult>?): ArrayList<CheckoutInfoModel> {
        val validCoupons: ArrayList<CouponResult> = if (couponResult == null) {
            arrayListOf()
        } else {
            val applicableCoupons: ArrayList<CouponResult> = arrayListOf()
            couponResult.forEach { coupon ->
                if (isApplicable(coupon)) {
                    applicableCoupons.add(coupon)
                }
            }

            couponResult.removeAll(applicableCoupons)
            applicableCoupons
        }

        // Section headers are entries whose id is "title"
        return arrayListOf<CheckoutInfoModel>().apply {
            // Each section header is added only when its section has entries, so an empty or null
            // input gives an empty list.
            if (validCoupons.isNotEmpty()) {
                val title = "Cupons Disponíveis"
                val displayModel = CouponProfile(id = "title", code = title, blocked = true)
                add(CheckoutInfoModel(displayModel, Coupon()))

                // These coupons already passed `isValidNow` inside `isApplicable`, so this filter
                // keeps them all unless time has passed in between.
                val items = validCoupons.toAvailableItems()
                addAll(items)
            }
            // Whatever is left in the caller's list after the removal above becomes the blocked
            // section.
            if (couponResult != null && couponResult.isNotEmpty()) {
                val title = "Cupons Bloqueados"
                val displayModel = CouponProfile(id = "title", code = title, blocked = true)
                add(CheckoutInfoModel(displayModel, Coupon()))

                val available = couponResult.toBlockedItems()
                addAll(available)
            }
        }
    }

    /**
     * A non-blank rule description replaces all other lines. Otherwise the lines come in this
     * order: minimum order, validity, per-user limit, the optional maximum discount, then the
     * company, payment and delivery lines when rules exist.
     */
    fun CouponProfile.describeCoupon(resources: Resources): ArrayList<String> {
        val dynamicDescription = rules?.description
        if (!dynamicDescription.isNullOrBlank()) {
            return arrayListOf(dynamicDescription)
        }

        // A per-user limit of 0 uses the single-use text. Any other number uses the plural
        // resource with that number.
        val limitPerUser = if (this.limitPerUser == 0) {
            resources.getString(R.string.coupon_consumption_one)
        } else {
            resources.getQuantityString(
                R.plurals.coupon_consumption_many_x,
                this.limitPerUser,
                this.limitPerUser
            )
        }

        // The delivery-fee flag only picks which template receives the formatted minimum text.
        val minOrderValue = if (considerDeliveryFee) {
            R.string.coupon_consider_delivery_fee_yes_x
        } else {
            R.string.coupon_consider_delivery_fee_not_x
        }.let { resources.getString(it, orderMinimum) }

        val validUntil =
            resources.getString(R.string.coupon_display_valid_until_x, this.validUntil)

        val mutableList = arrayListOf(minOrderValue, validUntil, limitPerUser)

        // The maximum discount is listed only when it is above zero, matching the 0f fallback set
        // in `toDisplayModel`.
        if (maxDiscount > 0f) {
            val maxDiscountText =
                maxDiscount.formatMoney().let {
                    resources.getString(R.string.coupon_minimum_value_x, it)
                }
            mutableList.add(maxDiscountText)
        }

        // With null rules, no company, payment or delivery lines are added, not even the
        // accept-all ones.
        rules?.let { rules ->
            rules.companies?.let { companies ->
                if (companies.isNotEmpty()) {
                    mutableList.add(resources.getString(R.string.coupon_allowed_companies))
                }
            }

            val payments = rules.paymentMethod
            // A null payment list, or one that accepts every method, gives the generic accept-all
            // line. Otherwise each method's display name is joined with commas and ends with a
            // period.
            if (payments != null && acceptsAllPayments(payments).not()) {
                val list = payments.map { pme ->
                    pme?.let { resources.getString(it.displayName) }
                }

                val paymentTypes =
                    list.joinToString(", ", postfix = ".").let {
                        resources.getString(R.string.coupon_payment_method_x, it)
                    }

                mutableList.add(paymentTypes)
            } else {
                mutableList.add(resources.getString(R.string.generic_acceptAllPaymentMethods))
            }

            val delivery = rules.deliverMethod
            // The delivery line follows the same pattern but joins names with " e ". Here only an
            // explicit ALL entry counts as accepting everything.
            if (delivery != null && delivery.contains(DeliveryMethodEnum.ALL).not()) {
                val list = delivery.map { dme ->
                    dme?.let { resources.getString(it.displayName) }
                }

                val deliveryTypes =
                    list.joinToString(" e ", postfix = ".").let {
                        resources.getString(R.string.coupon_delivery_methods_x, it)
                    }

                mutableList.add(deliveryTypes)
            } else {
                mutableList.add(resources.getString(R.string.generic_acceptAllDeliveryMethods))
            }
        }

        return mutableList

    }

    /**
     * Counts the rows whose profile is not blocked, excluding header rows.
     */
    fun ArrayList<CheckoutInfoModel>.countDisabled(): Int {
        var controller = 0
        if (this.isEmpty()) {
            return controller
        }

        this.forEach { display ->
            val shouldCount = !display.displayCoupon.blocked
                    && display.displayCoupon.id != "title"

            if (shouldCount) {
                controller += 1
            }
        }

        return controller
    }

}
