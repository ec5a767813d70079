/*
 * Drives a paged notification list through three fetch paths (first load, refresh and load-more),
 * each run on the io scheduler with results handled on the main thread. Every outcome is turned
 * into UiState values on state, and the first load also sets the loading flag on baseState.
 * loadedCount is the offset for the next load-more page: the first load and refresh reset it, and
 * load-more adds to it. isLoadingMore lets only one load-more request run at a time. Clicks are
 * mapped by notification type to a navigation state, or to BaseState.NoInternet when
 * internetConnectionHelper.isEnabled() returns false.
 */
package br.com.jalvirel.gastro.modules.notifications

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.account.PagedFetcher
import app.analytics.HomeAnalytics
import app.company.CompanyNotification
import app.company.CouponNotification
import app.company.GenericNotification
import app.company.Notification2
import app.company.OrderStatusNotification
import app.company.SlugNotification
import app.error.events.ErrorEventListener
import androidx.lifecycle.MutableLiveData
import br.com.jalvirel.gastro.domain.exception.NoDataFoundException
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import br.com.jalvirel.gastro.modules.base.BaseViewModel.BaseState
import common.FeatureToggle

class NotificationsViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val getNotificationsUseCase: PagedFetcher,
    private val internetConnectionHelper: FeatureToggle
) : BaseViewModel(logHelper, remoteEventTracker) {

    val state = MutableLiveData<UiState>()

    /**
     * Number of items the list now holds, used as the load-more offset; after a first page of 20
     * and a load-more of 20 it is 40, so the next page starts at 40.
     */
    private var loadedCount = 0
    /**
     * Set when a load-more starts and cleared in both of its callbacks; if a callback skipped
     * clearing it, load-more would stay blocked for good.
     */
    private var isLoadingMore = false

    companion object{
        // Status codes sent to the list through UiState.StatusChanged
        private const val ADAPTER_STATUS_IDLE = 0
        private const val ADAPTER_STATUS_ALL_ITEMS_LOADED = 1
        private const val ADAPTER_STATUS_LOADING_ERROR = 2
        /**
         * Sent first in both refresh callbacks, before the result status or the new items.
         */
        private const val ADAPTER_STATUS_REFRESHING_END = 4
        private const val ADAPTER_STATUS_NO_DATA_FOUND = 5

        // Notifications asked for per page
        private const val PAGE_SIZE = 20
    }

    fun onNotificationClicked(notification: Notification2) {
        if(internetConnectionHelper.isEnabled()) {
            emitNotificationState(notification)
        } else {
            baseState.setValue(BaseState.NoInternet())
        }
    }

    fun loadMoreNotifications() {
        // Calls made while a page is still loading are dropped, not queued, so the same offset is
        // not fetched twice.
        if (!isLoadingMore) {
            isLoadingMore = true
            disposables.add(
                getNotificationsUseCase.fetchPage(loadedCount, PAGE_SIZE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        ::onLoadMoreNotificationsSuccess,
                        ::onLoadMoreNotificationsError
                    )
            )
        }
    }

    fun loadNotifications() {
        // Set back to false in both callbacks, so the loading indicator ends on success and on
        // error.
        baseState.setValue(BaseState.Loading(true))
        disposables.add(
            getNotificationsUseCase.fetchPage(0, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ::onLoadNotificationsSuccess,
                    ::onLoadNotificationsError
                )
        )
    }

    /**
     * Unlike loadNotifications it leaves baseState alone; the refresh is ended only by
     * ADAPTER_STATUS_REFRESHING_END.
     */
    fun refreshNotifications() {
        disposables.add(
            getNotificationsUseCase.fetchPage(0, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    ::onRefreshNotificationsSuccess,
                    ::onRefreshNotificationsError
                )
        )
    }

    fun selectNotification(notification: Notification2) {
        // Generic notifications get no button, coupons only when their slug is neither null nor
        // empty (a coupon with slug "" gives false), and every other type gets one.
        val showHandleButton = when (notification) {
            is GenericNotification -> false
            is CouponNotification -> notification.slug?.isNotEmpty() ?: false
            else -> true
        }
        state.setValue(UiState.NotificationSelected(notification, showHandleButton))
    }

    private fun onLoadMoreNotificationsError(t: Throwable) {
        isLoadingMore = false
        // NoDataFoundException here means there are no more pages, so it ends paging with
        // ALL_ITEMS_LOADED and handleError is not called.
        when(t) {
            is NoDataFoundException -> state.setValue(
                UiState.StatusChanged(ADAPTER_STATUS_ALL_ITEMS_LOADED)
            )
            else -> {
                state.setValue(UiState.StatusChanged(ADAPTER_STATUS_LOADING_ERROR))
                handleError(t)
            }
        }
    }

    private fun onLoadMoreNotificationsSuccess(notifications: List<Notification2>) {
        isLoadingMore = false
        // The idle status goes out before the new items, and both setValue calls reach observers
        // in that order.
        state.setValue(UiState.StatusChanged(ADAPTER_STATUS_IDLE))
        state.setValue(UiState.NotificationsLoaded(notifications))
        // Advanced by the real count returned, not PAGE_SIZE: 20 loaded plus a short page of 7
        // gives 27.
        loadedCount += notifications.size
    }

    private fun onLoadNotificationsError(t: Throwable) {
        baseState.setValue(BaseState.Loading(false))
        when(t) {
            is NoDataFoundException -> state.setValue(
                UiState.StatusChanged(ADAPTER_STATUS_NO_DATA_FOUND)
            )
            else -> handleError(t)
        }
    }

    private fun onLoadNotificationsSuccess(notifications: List<Notification2>) {
        baseState.setValue(BaseState.Loading(false))
        // Sent as NotificationsRefreshed rather than NotificationsLoaded because this is the first
        // page, which replaces the list instead of extending it.
        state.setValue(UiState.NotificationsRefreshed(notifications))
        // Reset rather than added to, since the list now holds only this page.
        loadedCount = notifications.size
    }

    private fun onRefreshNotificationsError(t: Throwable) {
        state.setValue(UiState.StatusChanged(ADAPTER_STATUS_REFRESHING_END))
        when(t) {
            is NoDataFoundException -> state.setValue(
                UiState.StatusChanged(ADAPTER_STATUS_NO_DATA_FOUND)
            )
            else -> handleError(t)
        }
    }

    private fun onRefreshNotificationsSuccess(notifications: List<Notification2>) {
        state.setValue(UiState.StatusChanged(ADAPTER_STATUS_REFRESHING_END))
        state.setValue(UiState.NotificationsRefreshed(notifications))
        loadedCount = notifications.size
    }

    private fun emitNotificationState(notification: Notification2) {
        // Any type not matched below sets state to null, so observers of state must accept a null
        // value.
        state.setValue(when (notification) {
            is SlugNotification -> UiState.NavigateToSlug(notification.slug)
            is CouponNotification -> UiState.NavigateToSlug(notification.slug)
            is CompanyNotification -> UiState.NavigateToSlug(notification.companySlug)
            is OrderStatusNotification -> UiState.NavigateToOrder(notification.orderId)
            else -> null
        })
    }

    /**
     * Events for the notification screen; paging outcomes are sent as StatusChanged codes from the
     * companion object.
     */
    sealed class UiState {
        class NavigateToOrder(val orderId: String?) : UiState()
        class NavigateToSlug(val slug: String?) : UiState()
        class StatusChanged(val status: Int) : UiState()
        class NotificationsLoaded(val notifications: List<Notification2>) : UiState()
        class NotificationSelected(val notification: Notification2, val showHandleButton: Boolean) : UiState()
        class NotificationsRefreshed(val notifications: List<Notification2>) : UiState()
    }
}
