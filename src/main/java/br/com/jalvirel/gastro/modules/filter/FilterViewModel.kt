/*
 * Loads the filter options for the current delivery range and publishes them to the screen through
 * LiveData. loadFilters reads the stored filters and calls the range service with the saved
 * location and radius on an IO thread. Back on the main thread, it either publishes FiltersLoaded
 * or only ends the loading state. The subscription is added to disposables. The stored filter
 * selection is read and written through the filter storage.
 */
package br.com.jalvirel.gastro.modules.filter

import androidx.lifecycle.MutableLiveData
import app.account.DeliveryRangeService
import app.account.FilterStorage
import app.analytics.HomeAnalytics
import app.api2.FiltersResponse
import app.auth.support.FilterStore
import app.auth.support.LocationPreferences
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import common.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FilterViewModel(
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
    private val remoteConfig: AppConfig,
    private val getFiltersUseCase: DeliveryRangeService,
    private val searchPreferenceHelper: FilterStore,
    private val handleFiltersUseCase: FilterStorage
) : BaseViewModel(logHelper, remoteEventTracker) {
    /**
     * Exposes the backing LiveData so the screen can observe FilterState changes.
     */
    val filterState: MutableLiveData<FilterState>
        get() = filterStateLiveData

    /**
     * Reads storage on every access, so it reflects the latest saveSelectedFilters call.
     */
    val filterHome: FilterNewHome
        get() = handleFiltersUseCase.loadFilters()

    // The screen reports filter choices through the tracker this view model was built with.
    val homeAnalytics: HomeAnalytics
        get() = remoteEventTracker

    fun loadFilters() {
        // Set before the request so the screen shows loading until one of the two callbacks clears
        // it.
        baseState.setValue(BaseState.Loading(true))
        val filterHome = handleFiltersUseCase.loadFilters()

        val disposable: Disposable = getFiltersUseCase
            .getDeliveryRange(
                LocationPreferences.locationLatitude2,
                LocationPreferences.locationLongitude2,
                (filterHome.radius!! / 1000).toString()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FiltersResponse> { filters ->
                onGetFiltersSuccess(
                    filters
                )
            },
                Consumer<Throwable> { t ->
                    onGetFiltersError(
                        t
                    )
                }
            )

        disposables.add(disposable)
    }

    fun isDeliveryTypeFilterEnabled(): Boolean {
        return remoteConfig.isFlagEnabled("enable_delivery_type_filter")
    }

    /**
     * A failure only ends the loading state; nothing is published to filterState.
     */
    fun onGetFiltersError(error: Throwable) {
        baseState.setValue(BaseState.Loading(false))
    }

    fun onGetFiltersSuccess(filters: FiltersResponse) {
        baseState.setValue(BaseState.Loading(false))
        // Loading is turned off before the results are published.
        filterStateLiveData.setValue(FilterState.FiltersLoaded(filters))
    }

    fun saveSelectedFilters(selectedFilters: FilterNewHome) {
        handleFiltersUseCase.saveFilters(selectedFilters)
    }

    /**
     * Declared after the getter, but it is initialized while the object is built, so filterState
     * is usable once construction finishes.
     */
    private val filterStateLiveData = MutableLiveData<FilterState>()
    sealed class FilterState {
        class FiltersLoaded(val filters: FiltersResponse) : FilterState()
        class FilterHomeSelected protected constructor() : FilterState() {
            var filterHome: FilterNewHome? = null
                private set
        }
    }
}
