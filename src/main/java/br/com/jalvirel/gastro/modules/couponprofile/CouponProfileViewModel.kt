/*
 * Loads coupons for one company, or for none, from StoreService and publishes the result as
 * ViewState values. getCoupons stores the company id so refresh can repeat the request. It runs
 * the call on the io scheduler and delivers the result on the main thread. Success emits
 * CouponCount and then Loaded, while failure logs the error and emits Empty. Both outcomes turn
 * off the base loading state.
 */
package br.com.jalvirel.gastro.modules.couponprofile

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.MutableLiveData
import app.auth.support.LocationPreferences
import app.account.StoreService
import app.analytics.HomeAnalytics
import app.error.events.ErrorEventListener
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.coupon5.CouponListResponse
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import coupon5.CouponProfile
import javax.inject.Inject
import unnamed.CouponHelper.toDisplayList

class CouponProfileViewModel @Inject constructor(
    private val couponsUseCase: StoreService,
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val remoteConfigProvider: ConfigStore
) : BaseViewModel(logHelper, remoteEventTracker) {

    val viewState: MutableLiveData<ViewState> = MutableLiveData()

    /** The tracker the base holds, for the screen's own tracking. */
    val analyticsTracker: HomeAnalytics get() = remoteEventTracker

    /**
     * Empty until getCoupons runs. A null id is stored as "", so refresh and isUnfilteredMode
     * treat it as blank.
     */
    private var currentCompanyId: String = ""

    val isCouponCompanyListEnabled: Boolean
        get() = remoteConfigProvider.toBooleanConfig().getBoolean(
            "is_coupon_company_list_enabled"
        )

    /**
     * True only when the remote flag is on and no company is chosen. For example, the flag on with
     * id "" gives true, and the flag on with id "42" gives false.
     */
    val isUnfilteredMode: Boolean
        get() = isCouponCompanyListEnabled && currentCompanyId.isBlank()

    /**
     * Both states are set in order. LiveData hands each one at once to an active observer, but an
     * inactive observer sees only the last. A null coupons field leaves the previous list on
     * screen. A null totalCount skips both the tracking and the count state.
     */
    private fun onGetCouponsSuccess(response: CouponListResponse) {
        baseState.setValue(BaseState.Loading(false))
        response.totalCount?.let {
            analyticsTracker.trackCouponsViewed("profile", it)
            viewState.setValue(ViewState.CouponCount(it))
        }
        response.coupons?.let {
            viewState.setValue(ViewState.Loaded(
                ArrayList(it.toDisplayList())
            ))
        }
    }

    fun refresh() {
        getCoupons(currentCompanyId)
    }

    fun getCoupons(companyId: String?) {
        baseState.setValue(BaseState.Loading(true))
        // Stops a running pull-to-refresh before the reload
        viewState.setValue(ViewState.RefreshComplete())
        currentCompanyId = companyId ?: ""
        // Both branches make the same call and differ only in the company id they send. The
        // subscription is kept in disposables.
        disposables.add(
            if (companyId == null || companyId.isBlank()) {
                // Without a company id the blank company id applies
                couponsUseCase.getStoreDetails(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude, companyId = ""
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response: CouponListResponse ->
                            onGetCouponsSuccess(
                                response
                            )
                        },
                        { error: Throwable ->
                            onGetCouponsError(
                                error
                            )
                        }
                    )
            } else {
                couponsUseCase.getStoreDetails(
                    latitude = LocationPreferences.locationLatitude,
                    longitude = LocationPreferences.locationLongitude,
                    companyId = companyId
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response: CouponListResponse ->
                            onGetCouponsSuccess(
                                response
                            )
                        },
                        { error: Throwable ->
                            onGetCouponsError(
                                error
                            )
                        }
                    )
            }
        )
    }

    /**
     * Any failure replaces the screen with the Empty state, even if coupons were shown before.
     */
    private fun onGetCouponsError(error: Throwable) {
        logHelper.onError(error)
        baseState.setValue(BaseState.Loading(false))
        viewState.setValue(ViewState.Empty())
    }

    /**
     * Empty and RefreshComplete are classes, not objects, so each emission is a new instance.
     */
    sealed class ViewState {
        class Loaded(val coupons: ArrayList<CouponProfile>) : ViewState()
        class Empty : ViewState()
        class Updated(val coupons: ArrayList<CouponProfile>) : ViewState()
        class CouponCount(val count: Int) : ViewState()
        class RefreshComplete : ViewState()
    }
}
