/*
 * Drives the checkout coupon screen: it loads the coupons offered for the current cart, validates
 * either a listed coupon or a typed code, writes an accepted coupon into the cart, and reports
 * each outcome to the screen through viewState. A listed pick goes through submitCouponSelection,
 * selectCoupon, validateSelectedCoupon and applyCoupon to onValidateSuccess. A typed code goes
 * through submitCouponCode and addCouponByCode, then either the legacy validateCoupon call or the
 * flag-gated new validator, and ends in onSearchSuccess. Errors from both paths go through
 * showCouponError. companyType is shared state: getCouponList stores it and the later validation
 * calls read it, so the list should be loaded first.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection

import app.account.StoreService
import app.analytics.HomeAnalytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.models.coupon.Coupon
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.coupon.domain.CouponValidationResult
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.SingleError
import app.cart.defaults.CartRepository
import app.coupon2.CouponType as CouponCategory
import checkout.CouponValidator
import common.AppConfig
import cytarel.CheckoutEvent
import cytarel.CouponAdded as CouponAddedEvent
import cytarel.CouponListAddClick as CouponListAddClickEvent
import cytarel.CouponListLoaded as CouponListLoadedEvent
import cytarel.CouponListOpened as CouponListOpenedEvent
import cytarel.CouponType
import app.coupon5.CouponListResponse
import app.error.ErrorMapper
import app.error.events.ErrorEventListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxObservable
import mapper.CouponMapper
import coupon5.CouponSelection
import app.auth.support.LocationPreferences
import unnamed.CouponHelper

/**
 * logHelper and remoteEventTracker go to BaseViewModel, and this class uses them as that class's
 * members; the remaining dependencies are its own.
 */
class CouponSelectionViewModel(
    private val couponsUseCase: StoreService,
    private val validateCouponUseCase: CouponValidator,
    private val cartManager: CartRepository,
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val remoteConfig: AppConfig,
    private val apiHelper: ErrorMapper
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * Stays null until getCouponList runs with a non-empty cart.
     */
    private var companyType: String? = null

    /**
     * DisplayEmptyCoupons carries whether manual code entry is allowed. CouponValidated keeps its
     * coupon private, so observers learn only that a coupon was accepted.
     */
    sealed class CouponViewState {
        data class DisplayEmptyCoupons(val manualAddingEnabled: Boolean = true) : CouponViewState()
        class CouponsLoaded(val listCoupons: ArrayList<CouponSelection>) : CouponViewState()
        class CouponSelected(val selectedCoupon: CouponSelection) : CouponViewState()
        class CouponValidated(private val validCoupon: Coupon) : CouponViewState()
        class ErrorState(val error: SingleError?) : CouponViewState()
    }

    /**
     * Some writes use postValue and others set value directly; the direct writes run on the main
     * thread, through observeOn(mainThread) or viewModelScope.
     */
    val viewState = MutableLiveData<CouponViewState>()

    /**
     * Holds the validated form of the last listed coupon picked, until clearSelectedCoupon resets
     * it.
     */
    private var selectedCoupon: Coupon? = null

    fun clearSelectedCoupon() {
        selectedCoupon = null
    }

    /**
     * With no cart or an empty cart, it posts an empty state with manual adding off, then returns
     * without a request and without the opened event.
     */
    fun getCouponList(companyType: String?) {
        val cart = cartManager.getCart()
        if (cart == null || cart.isEmpty) {
            viewState.postValue(CouponViewState.DisplayEmptyCoupons(false))
            return
        }

        // Kept for the later applyCoupon and validateCoupon calls, which send null as "".
        this.companyType = companyType
        val latitude = LocationPreferences.locationLatitude2
        val longitude = LocationPreferences.locationLongitude2
        val customerName = cart.customerName
        // A missing payment method or delivery address is sent as "".
        val payment = cart.paymentMethod?.type?.key ?: ""
        val delivery = cart.deliveryAddress?.type?.key ?: ""

        val subscription = couponsUseCase.listProducts(
            latitude, longitude, customerName, payment, delivery, companyType ?: "", null, COUPON_LIST_SIZE
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onGetCouponsSuccess, ::onGetCouponsError)

        disposables.add(subscription)

        // Tracked as soon as the request is started, whatever its outcome.
        trackEvent(CouponListOpenedEvent)
    }

    fun selectCoupon(item: CouponSelection) {
        if (!item.displayCoupon.blocked || item.displayCoupon.id != "Title") {
            viewState.postValue(CouponViewState.CouponSelected(item))
            selectedCoupon = item.validateCoupon
        }
        // The filter event is tracked on every call, even when the selection is not posted.
        remoteEventTracker.trackFilterApplied()
    }

    fun submitCouponSelection(code: String, coupon: CouponSelection) {
        trackEvent(CouponListAddClickEvent(code, CouponType.Listed))
        // The selection is posted before validation starts; validation then skips blocked coupons
        // on its own.
        selectCoupon(coupon)
        validateSelectedCoupon(coupon)
    }

    fun trackRulesToggled(isEnable: Boolean) = remoteEventTracker.trackSwitchToggled(isEnable)

    // Sent when the clear button of a blocked coupon is clicked.
    fun trackCouponRemoved() = remoteEventTracker.trackSearchOpened()

    private fun trackEvent(event: CheckoutEvent) {
        remoteEventTracker.getSession().trackEvent(event)
    }

    fun submitCouponCode(couponCode: String) {
        trackEvent(CouponListAddClickEvent(couponCode, CouponType.NotListed))
        // A blank code is still tracked as a click, but no request is sent.
        if (couponCode.isNotBlank()) {
            addCouponByCode(couponCode)
        }
    }

    fun validateSelectedCoupon(selected: CouponSelection?) {
        val cart = cartManager.getCart()
        // Blocked coupons never reach applyCoupon. A null couponPercent is treated as false on the
        // next lines.
        if (cart == null || cart.isEmpty || selected == null || selected.displayCoupon.blocked) {
            return
        }

        val coupon = selected.validateCoupon
        val percent = coupon.couponPercent ?: false
        val subscription = couponsUseCase.applyCoupon(coupon, cart, percent, companyType ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { validCoupon -> onValidateSuccess(validCoupon, selected) },
                { throwable ->
                    showCouponError(throwable, "")
                    remoteEventTracker.trackCouponError(throwable, selected, cart)
                }
            )
        disposables.add(subscription)
    }

    private fun addCouponByCode(code: String) {
        // The new path does not check for an empty cart here; it maps whatever getCart returns.
        if (isNewCouponValidationEnabled()) {
            newCouponValidationFlow(code)
            return
        }

        val cart = cartManager.getCart()
        if (cart == null || cart.isEmpty) {
            return
        }

        val subscription = couponsUseCase.validateCoupon(code, cart, companyType ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onSearchSuccess,
                { throwable ->
                    showCouponError(throwable, code)
                    remoteEventTracker.trackCheckoutError(throwable, code, cart)
                }
            )
        disposables.add(subscription)
    }

    /**
     * The flag is read on each submission, so a remote config change applies to the next code
     * entered.
     */
    private fun isNewCouponValidationEnabled(): Boolean =
        remoteConfig.isFlagEnabled("is_new_coupon_validate_enabled")

    private fun makeNewValidation(
        code: String,
        onSuccess: (Coupon) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val latitude = LocationPreferences.locationLatitude2
        val longitude = LocationPreferences.locationLongitude2
        val validation = CouponMapper.toValidationRequest(cartManager.getCart(), code, latitude, longitude)
        // rxObservable wraps the suspending validate call, so it runs in Rx and emits its one
        // result. A Failure result and a thrown error both end in onError.
        val subscription = rxObservable<CouponValidationResult> {
            send(validateCouponUseCase.validate(validation))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    when (result) {
                        is CouponValidationResult.Failure -> onError(result.error)
                        is CouponValidationResult.Success -> onSuccess(CouponMapper.toCoupon(result.value))
                    }
                },
                { error -> onError(error) }
            )

        disposables.add(subscription)
    }

    private fun newCouponValidationFlow(code: String) {
        makeNewValidation(
            code,
            onSuccess = ::onSearchSuccess,
            onError = { throwable ->
                showCouponError(throwable, code)
                cartManager.getCart()?.let { remoteEventTracker.trackCheckoutError(throwable, code, it) }
            }
        )
    }

    private fun showCouponError(exception: Throwable, code: String) {
        val apiError = apiHelper.toApiError(exception)
        // The first error of the mapped API error is shown. If the exception maps to nothing, or
        // the error list is empty, a fixed fallback SingleError is used instead.
        val error = apiError?.errors?.firstOrNull()
            ?: SingleError("Error", "Cupom Inválido")

        if (code.isNotBlank()) {
            remoteEventTracker.trackCouponSearched(code)
        }
        viewState.postValue(CouponViewState.ErrorState(error))
    }

    private fun onGetCouponsError(error: Throwable) {
        logHelper.onError(error)
        baseState.value = BaseState.Loading(false)
        // Manual adding is on only when a cart exists and is not empty, because a null cart makes
        // the comparison false.
        viewState.value = CouponViewState.DisplayEmptyCoupons(cartManager.getCart()?.isEmpty == false)
        remoteEventTracker.trackCouponsListed(arrayListOf())
    }

    private fun onGetCouponsSuccess(couponResponse: CouponListResponse) {
        baseState.value = BaseState.Loading(false)
        var list = arrayListOf<CouponSelection>()
        val coupons = couponResponse.coupons
        if (!coupons.isNullOrEmpty()) {
            // buildSections is a CouponHelper extension on the cart. If the cart is gone when the
            // response arrives, the list stays empty but CouponsLoaded is still posted.
            list = with(CouponHelper) { cartManager.getCart()?.buildSections(coupons) } ?: list
            viewState.postValue(CouponViewState.CouponsLoaded(list))
        } else {
            viewState.postValue(CouponViewState.DisplayEmptyCoupons(cartManager.getCart()?.isEmpty == false))
        }

        // For example, one "title" entry plus three coupons, one of type MuchPlusCouponType, gives
        // count 3 and plusCount 1.
        val count = list.count { it.displayCoupon.id != "title" }
        val plusCount = list.count { it.displayCoupon.type == CouponCategory.MuchPlusCouponType }
        trackEvent(CouponListLoadedEvent(count, plusCount))
        remoteEventTracker.trackCouponsListed(list)
    }

    private fun onSearchSuccess(coupon: Coupon) {
        trackEvent(CouponAddedEvent(coupon.couponCode.orEmpty(), CouponType.NotListed))
        remoteEventTracker.trackItemSelected(coupon.couponId)
        // cart.update suspends; CouponValidated is set only after it returns, so the screen sees a
        // coupon that is already in the cart.
        viewModelScope.launch {
            cartManager.update(coupon = CouponMapper.toCartCoupon(coupon))
            viewState.value = CouponViewState.CouponValidated(coupon)
        }
    }

    private fun onValidateSuccess(coupon: Coupon, selectedCoupon: CouponSelection) {
        trackEvent(CouponAddedEvent(selectedCoupon.displayCoupon.code, CouponType.Listed))
        remoteEventTracker.trackOfferOpened()

        // The listed coupon's maxDiscount is copied onto the validated coupon before it is
        // converted and stored in the cart.
        coupon.setMaxDiscountCoupon(selectedCoupon.displayCoupon.maxDiscount)
        viewModelScope.launch {
            cartManager.update(coupon = CouponMapper.toCartCoupon(coupon))
            viewState.postValue(CouponViewState.CouponValidated(coupon))
        }
    }

    companion object {
        // The list is not paged, so one request asks for this many coupons from the first.
        private const val COUPON_LIST_SIZE = 100
    }
}
