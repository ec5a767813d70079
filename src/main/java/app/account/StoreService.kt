/*
 * Declares position-based queries that return coupon counts or coupon lists, either nearby, from a
 * given point, or for one company. It also declares coupon validation and application against a
 * cart for a given company type.
 */
package app.account

import app.coupon5.CouponCountResponse
import app.coupon5.CouponListResponse
import app.order3.Cart
import br.com.jalvirel.gastro.models.coupon.Coupon
import io.reactivex.Single

interface StoreService {
    fun getNearbyStores(latitude: Float, longitude: Float): Single<CouponCountResponse>
    fun getStoresFrom(latitude: Float, longitude: Float, from: String): Single<CouponListResponse>
    fun getStoreDelivery(latitude: Float, longitude: Float, companyId: String): Single<CouponCountResponse>
    fun getStoreDetails(latitude: Float, longitude: Float, companyId: String): Single<CouponListResponse>
    /**
     * Unlike the other list queries, this one takes a required Int size together with optional
     * payment, delivery, company type and from strings.
     */
    fun listProducts(latitude: Float, longitude: Float, companyId: String, paymentType: String?, deliveryMethod: String?, companyType: String?, from: String?, size: Int): Single<CouponListResponse>
    fun validateCoupon(code: String?, cart: Cart, companyType: String): Single<Coupon>
    /**
     * The coupon may be null. isPercent is passed along with the cart and company type, and the
     * result is a Coupon.
     */
    fun applyCoupon(coupon: Coupon?, cart: Cart, isPercent: Boolean, companyType: String): Single<Coupon>
}
