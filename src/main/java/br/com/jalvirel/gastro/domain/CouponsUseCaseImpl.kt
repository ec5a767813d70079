/*
 * Validates, applies and lists coupons through CouponService, wrapping every request in RxJava
 * types. The listing methods first run validateLocation, which fails on a zero latitude or
 * longitude. Every request is issued only when internetConnectionHelper.isEnabled() is true;
 * otherwise the method emits NoInternetConnectionException. Coupon validation goes from
 * validateCoupon to validateCouponResponse, which hands the first returned coupon to applyCoupon
 * or falls back to validateOnOldEndpoint by code. applyCoupon uses that same fallback when the
 * coupon has no id. Each path that yields a Coupon ends in requireCouponCode, and the validation
 * calls read their coordinates from LocationPreferences rather than from parameters.
 */
package br.com.jalvirel.gastro.domain

import app.account.StoreService
import app.auth.support.LocationPreferences
import app.order3.Cart
import app.service.CouponService
import app.coupon5.CouponCountResponse
import app.coupon5.CouponListResponse
import app.coupon5.CouponManualValidation
import app.coupon5.CouponValidation
import common.FeatureToggle
import br.com.jalvirel.gastro.domain.exception.InvalidParamException
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.models.coupon.Coupon
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

class CouponsUseCaseImpl(private val internetConnectionHelper: FeatureToggle,
                         private val couponService: CouponService
) : StoreService {

    /**
     * Runs inside a Completable.create block, so an empty code ends the chain with
     * InvalidParamException before any request. A blank but non-empty code such as " " still
     * completes.
     */
    private fun checkCodeNotEmpty(code: String, emitter: CompletableEmitter) {
        if (code.isEmpty()) emitter.onError(InvalidParamException("param","code is empty"))
        else emitter.onComplete()
    }

    private fun validateCart(productValue: Float, companyId: String): Completable {
        return Completable.create { emitter ->
            checkCartParams(productValue, companyId, emitter)
        }
    }

    private fun checkCartParams(
        productValue: Float,
        companyId: String,
        emitter: CompletableEmitter
    ) {
        // Errors only when both conditions hold. For example, subtotal 0 with customerName ""
        // fails, while subtotal 0 with a non-blank name, or subtotal 12.5 with a blank name,
        // completes.
        if (productValue <= 0f && companyId.isBlank()) emitter.onError(
            InvalidParamException(
                "param",
                "Param is empty"
            )
        )
        else emitter.onComplete()
    }

    // Validates the coupon by its code and the whole cart, used when no coupon id is available
    private fun validateOnOldEndpoint(code: String, cart: Cart): Single<Coupon> {
        val couponValidation = CouponManualValidation(
            code = code,
            cart = cart,
            )
        // The Single handed to andThen is chosen when this method runs, so isEnabled() is checked
        // at call time. Completable.complete() only gives andThen a source to chain from, and the
        // flatMap turns a response with a blank code into an error.
        return Completable.complete().andThen(
            if (this.internetConnectionHelper.isEnabled()) {
                couponService.validateCouponManual(
                    LocationPreferences.locationLatitude,
                    LocationPreferences.locationLongitude,
                    couponValidation
                )
            } else {
                Single.error(NoInternetConnectionException()
                )
            }
        ).flatMap(
            this::requireCouponCode
        )
    }

    private fun validateLocation(latitude: Float, longitude: Float): Completable {
        return Completable.create { emitter ->
            checkLocationParams(latitude, longitude, emitter)
        }
    }

    private fun checkLocationParams(
        latitude: Float,
        longitude: Float,
        emitter: CompletableEmitter
    ) {
        // Only exactly 0f fails; any nonzero value passes, including a negative one or 0.0001.
        // Latitude is checked first, and both checks raise the same exception.
        if (latitude == 0f) {
            emitter.onError(InvalidParamException("code","Param code is empty"))
        } else if (longitude == 0f) {
            emitter.onError(InvalidParamException("code","Param code is empty"))
        } else {
            emitter.onComplete()
        }
    }

    private fun validateCouponResponse(
        response: CouponListResponse,
        cart: Cart,
        companyType: String,
        code: String
    ): Single<Coupon> {
        val coupon = response.coupons
        // A null or empty list falls back to code-based validation. Otherwise only the first
        // coupon is used, and a null percent flag is treated as false.
        return if (!coupon.isNullOrEmpty()) {
            val singleCoupon = coupon.firstOrNull()
            val resultCoupon = Coupon(singleCoupon)
            applyCoupon(resultCoupon, cart, resultCoupon.couponPercent ?: false, companyType)
        } else validateOnOldEndpoint(code, cart)
    }

    /**
     * Turns a null or empty coupons list into a plain Exception, so listing callers get onError
     * instead of an empty page.
     */
    private fun requireNonEmptyResponse(couponsResponse: CouponListResponse): Single<CouponListResponse> {
        val coupons = couponsResponse.coupons
        return if (!coupons.isNullOrEmpty()) {
            Single.just(couponsResponse)
        } else {
            Single.error(Exception())
        }
    }

    /**
     * Copies the fields into a new Coupon, so the caller never gets back the instance passed in. A
     * null or blank code yields a generic Exception.
     */
    private fun requireCouponCode(response: Coupon): Single<Coupon> {
        val coupon = response.couponCode
        return if (coupon.isNullOrBlank()) Single.error(Exception()) else Single.just(
            Coupon(
                id = response.couponId,
                code = response.couponCode,
                value = response.couponValue,
                discount = response.couponDiscount,
                percent = response.couponPercent,
                isDiscountDelivery = response.discountDelivery,
                maxDiscount =  response.couponMaxDiscount
            )
        )
    }

    private fun requestCouponsByCompany(
        latitude: Float,
        longitude: Float,
        companyId: String,
    ): Single<CouponCountResponse> {
        // A blank companyId selects the count endpoint that is not scoped to a company; any other
        // value counts for that company.
        return if (this.internetConnectionHelper.isEnabled()) {
            if (companyId.isBlank()) {
                couponService.getCouponCount(latitude, longitude)
            } else {
                couponService.getCouponCountByCompany(
                    latitude, longitude, companyId
                )
            }
        } else {
            Single.error(NoInternetConnectionException())
        }
    }

    private fun requestCouponsPage(
        latitude: Float,
        longitude: Float,
        from: String,
        companyId: String,
        size: Int
    ): Single<CouponListResponse> {
        return if (this.internetConnectionHelper.isEnabled()) {
            // A blank companyId selects the general page endpoint; otherwise the company endpoint
            // is called with no page-size argument.
            if (companyId.isBlank()) {
                // Without a company the page size is always 100
                couponService.getCouponsPage(
                    latitude,
                    longitude,
                    from,
                    100
                )
            } else {
                couponService.getCouponsPageByCompany(
                    latitude, longitude, companyId, from
                )
            }
        } else Single.error(NoInternetConnectionException())
    }

    override fun getStoreDetails(
        latitude: Float,
        longitude: Float,
        companyId: String,
    ): Single<CouponListResponse> {
        // andThen subscribes to the page request only after validateLocation completes, so a zero
        // coordinate stops the chain first. An empty from requests the first page.
        return validateLocation(latitude, longitude)
            .andThen(
                requestCouponsPage(latitude, longitude, "",
                    companyId,
                    0
                )
            ).flatMap(this::requireNonEmptyResponse)
    }

    override fun getStoresFrom(
        latitude: Float,
        longitude: Float,
        from: String,
    ): Single<CouponListResponse> {
        // The companyId is always blank here, so this takes the general endpoint with page size
        // 100, starting at from.
        return validateLocation(latitude, longitude)
            .andThen(requestCouponsPage(latitude, longitude, from, "", 0))
            .flatMap(this::requireNonEmptyResponse)
    }

    override fun getStoreDelivery(
        latitude: Float,
        longitude: Float,
        companyId: String,
    ): Single<CouponCountResponse> {
        // Unlike the page listings, the count response passes through without a non-empty check.
        return validateLocation(latitude, longitude)
            .andThen(requestCouponsByCompany(latitude, longitude, companyId,))
    }

    override fun listProducts(
        latitude: Float,
        longitude: Float,
        companyId: String,
        paymentType: String?,
        deliveryMethod: String?,
        companyType: String?,
        from: String?,
        size: Int,
    ): Single<CouponListResponse> {
        return validateLocation(latitude, longitude)
            .andThen(
                if (this.internetConnectionHelper.isEnabled()) {
                    // Null filters become "" before the call. The arguments are positional, with
                    // companyType sent before deliveryMethod.
                    couponService.listProductCoupons(
                        latitude,
                        longitude,
                        companyId,
                        paymentType.orEmpty(),
                        companyType.orEmpty(),
                        deliveryMethod.orEmpty(),
                        from.orEmpty(),
                        size
                    )
                } else {
                    Single.error(NoInternetConnectionException())
                }
            )
    }

    override fun getNearbyStores(
        latitude: Float,
        longitude: Float
    ): Single<CouponCountResponse> {
        // Delegates with a blank companyId, so it reaches the unscoped count endpoint after the
        // same location check.
        return this.getStoreDelivery(latitude, longitude, "")
    }

    override fun validateCoupon(code: String?, cart: Cart, companyType: String): Single<Coupon> {
        // A null code becomes "" and therefore fails checkCodeNotEmpty.
        val code = code.orEmpty()
        return Completable.create { emitter ->
            checkCodeNotEmpty(code, emitter)
        }.andThen(
            if (this.internetConnectionHelper.isEnabled()) {
                val locationLatitude = LocationPreferences
                val locationLongitude = LocationPreferences
                // Latitude and longitude are read from LocationPreferences when the chain is
                // built. The response then goes to validateCouponResponse together with the
                // original cart and code.
                couponService.validateCouponByCode(
                    code, locationLatitude.locationLatitude, locationLongitude.locationLongitude
                )
            } else {
                Single.error(NoInternetConnectionException())
            }
        ).flatMap { response ->
            validateCouponResponse(response, cart, companyType, code)
        }
    }

    override fun applyCoupon(
        coupon: Coupon?,
        cart: Cart,
        isPercent: Boolean,
        companyType: String,
    ): Single<Coupon> {
        // The cart subtotal and customerName stand in for product value and company id, so
        // validateCart errors only when the subtotal is at most 0 and the name is blank.
        return validateCart(cart.subtotal.toFloat(), cart.customerName).andThen(
            if (this.internetConnectionHelper.isEnabled()) {
                // A coupon with a non-null couponId goes to the id-based endpoint. A null coupon
                // or a null id falls back to validateOnOldEndpoint using the coupon code, or ""
                // when the coupon is null.
                coupon?.couponId?.let {
                    val productValue = cart.subtotal.toFloat()
                    // deliveryFee is filled from cart.total, not from a separate fee field.
                    val orderDeliveryFee = cart.total.toFloat()
                    val locationLatitude = LocationPreferences
                    val locationLongitude = LocationPreferences
                    // paymentType and deliveryMethod stay null when the cart has no payment method
                    // or delivery address.
                    val validation = CouponValidation(
                        couponId = it,
                        productValue = productValue,
                        deliveryFee = orderDeliveryFee,
                        companyType = companyType ?: "",
                        companyUid = cart.customerName,
                        paymentType = cart.paymentMethod?.type?.key,
                        deliveryMethod = cart.deliveryAddress?.type?.key,
                    )
                    couponService.validateCytaRel(
                        locationLatitude.locationLatitude,
                        locationLongitude.locationLongitude,
                        validation
                    )
                } ?: validateOnOldEndpoint(
                    coupon?.couponCode.orEmpty(), cart
                )
            } else {
                Single.error(NoInternetConnectionException())
            }
        ).flatMap { response ->
            response.setMaxDiscountCoupon(coupon?.couponMaxDiscount)
            // The caller's maxDiscount overwrites the server's before the copy, so the returned
            // coupon keeps the caller's value.
            requireCouponCode(response)
        }
    }
}
