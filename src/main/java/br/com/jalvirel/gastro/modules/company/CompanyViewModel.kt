/*
 * Backs a store screen: it loads a company, its product catalog, delivery info, reviews and coupon
 * count through RxJava calls run on the io scheduler, and reports each result on the main thread
 * through the single `state` LiveData. `loadCompany` stores the id, origin and filter flag that
 * later calls reuse. `loadCatalog` and `loadDeliveryInfo` prefer that stored id over their own
 * argument. The catalog is flattened into one list with category header rows and kept in
 * `products`, which `showProducts` and `searchProducts` read. Every subscription is added to the
 * base class's `disposables`.
 */
package br.com.jalvirel.gastro.modules.company

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.analytics3.Trackable
import androidx.lifecycle.MutableLiveData
import br.com.jalvirel.gastro.models.ProductGroup
import br.com.jalvirel.gastro.models.Products
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import app.cart.defaults.CartRepository
import app.auth.support.LocationPreferences
import app.error.events.ErrorEventListener
import app.order3.Cart
import session.SessionHelper
import preferences.UserPreferenceHelper
import app.analytics.HomeAnalytics
import app.account.CompanyService
import app.account.StoreService

class CompanyViewModel constructor(
    private val companyUseCase: CompanyService,
    private val couponsUseCase: StoreService,
    private val sessionHelper: SessionHelper,
    private val userPreference: UserPreferenceHelper,
    private var cartManager: CartRepository,
    logHelper: ErrorEventListener,
    remoteEventTracker : HomeAnalytics
) : BaseViewModel(logHelper, remoteEventTracker) {
    /**
     * Each value is one screen update; most are sent with setValue on the main thread, while
     * reviews, delivery and the shown company use postValue.
     */
    sealed class ViewState {
        object Loading : ViewState()
        class Failure() : ViewState()
        class ProductSelected(val product: Products, val company: CompanyDM?) : ViewState()
        class ProductsLoaded(val productsList: List<Products>) : ViewState()
        object CompanyLoadFailed: ViewState()
        class DeliveryLoaded(val info: AvailableDelivery) : ViewState()
        class CompanyLoaded(val companyResult: CompanyDM) : ViewState()
        class CouponsLoaded(val coupons : Int) : ViewState()
        class MenuLoaded(val products: List<Products>, val categories: List<String>) : ViewState()
        class ReviewsLoaded(val reviews: List<EvaluationDM>) : ViewState()
        class CompanyShown(val company: CompanyDM, val info: AvailableDelivery?) : ViewState()
        /**
         * A null list means no catalog was loaded, as opposed to a search with no matches.
         */
        class SearchResults(val results: ArrayList<Products>? = null) : ViewState()
        data object SendToCheckout: ViewState()
        class LoginRequired(): ViewState()
    }

    sealed interface ViewEvent : Trackable {
        object StoreInfoClicked : ViewEvent {
            override val params
                get() = CompanyStateDefaults.getDefaultState(this)
            override val key = "store_info_clicked"
        }
    }

    /**
     * Null until `loadCompany` runs; after a successful load it holds the id returned by the
     * server, not the one requested.
     */
    private var companyId: String? = null
    private var origin: String = "Unknown"
    private var hasFilters: Boolean = false
    /**
     * An empty cart is exposed as null, so callers only need to check for null.
     */
    val   cart: Cart?
        get() = cartManager.getCart()?.let { if (it.isEmpty) null else it }
    val state = MutableLiveData<ViewState>()
    var companyDM: CompanyDM? = null
    var availableDelivery: AvailableDelivery? = null
    private var products: List<Products>? = null
    var couponCount = 0

    /**
     * Runs only after a non-empty catalog. A missing total becomes 0 both in the published state
     * and in `couponCount`.
     */
    private fun fetchCoupons() {
        val disposable = couponsUseCase.getStoreDelivery(
            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2,
            companyId.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deliveryResponse ->
                state.setValue(ViewState.CouponsLoaded(deliveryResponse.totalCount ?: 0))
                couponCount = deliveryResponse.totalCount ?: 0
            }, { error ->
                logHelper.onError(error)
            })
        disposables.add(disposable)
    }

    /**
     * Flattens groups into rows, each group's header first. For example, group A with [p1, p2] and
     * group B with null products gives [headerA, p1, p2, headerB]. Products are changed in place
     * to carry their group's category and style.
     */
    private fun buildMenu(result: List<ProductGroup>) {
        val listProductAux = mutableListOf<Products>()
        for (group in result) {
            val title = Products(
                group.name,
                description = "Title",
                style = group.style
            ).apply { category = group.name ?: "" }
            listProductAux.add(title)
            val products = group.products
            if (products != null) {
                for (product in products) {
                    product.category = group.name ?: ""
                    product.style = group.style
                }
                listProductAux.addAll(products)
            }
        }
        products = listProductAux
        // Groups with a null or blank name still get a header row with category "", but no entry
        // here, so there can be fewer categories than headers.
        val categories = result.filter { !it.name.isNullOrBlank() }.mapNotNull { it.name }
        state.setValue(ViewState.MenuLoaded(listProductAux, categories))
    }

    // Category header rows are marked by the "Title" description
    private fun isTitle(product: Products): Boolean = product.description == "Title"

    /**
     * Calls the same endpoint as `fetchCoupons` but publishes no state. It only updates
     * `couponCount` and tracks the store view, which is skipped if no company is cached.
     */
    private fun loadCompanyCoupons(companyRequestor: String, origin: String, hasFilter: Boolean) {
        val disposable = couponsUseCase.getStoreDelivery(
            LocationPreferences.locationLatitude2,
            LocationPreferences.locationLongitude2,
            companyRequestor)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deliveryResponse ->
                couponCount = deliveryResponse.totalCount ?: 0
                companyDM?.run {
                    remoteEventTracker.trackStoreViewed(this, origin, couponCount, hasFilter)
                }
            }, { error ->
                logHelper.onError(error)
            })
        disposables.add(disposable)
    }

    private fun onGetCatalogSuccess(menu: List<ProductGroup>) {
        buildMenu(menu)
        // MenuLoaded is published even for an empty menu, but coupons are fetched only when there
        // is at least one group.
        if (menu.isNotEmpty()) {
            fetchCoupons()
        }
    }

    private fun onGetCatalogError(error: Throwable) {
        logHelper.onError(error)
        state.setValue(ViewState.Failure())
    }

    private fun onGetReviewsSuccess(reviews: List<EvaluationDM>) {
        state.postValue(ViewState.ReviewsLoaded(reviews))
    }

    /** The screen's tracker, for the login and delivery events the activity reports. */
    fun loginManager(): HomeAnalytics = remoteEventTracker

    fun trackStoreOpened() {
        remoteEventTracker.trackStoreOpened(companyId.orEmpty())
    }

    /**
     * Uses the cached company when present. Otherwise it reloads, and that path emits
     * CompanyLoaded rather than CompanyShown and does not track StoreInfoClicked.
     */
    fun showCompany(origin: String, hasFilters: Boolean) {
        val company = companyDM
        if (company != null) {
            remoteEventTracker.getSession().trackEvent(ViewEvent.StoreInfoClicked)
            state.postValue(ViewState.CompanyShown(company, availableDelivery))
        } else {
            loadCompany(companyId.orEmpty(), origin, hasFilters)
        }
    }

    fun showProducts() {
        state.setValue(ViewState.ProductsLoaded(products ?: emptyList()))
    }

    /**
     * `id` is used only while no company has been loaded.
     */
    fun loadCatalog(id: String) {
        val disposable = companyUseCase
            .getProductGroups(companyId ?: id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGetCatalogSuccess(it) }, { onGetCatalogError(it) })
        disposables.add(disposable)
    }

    /**
     * The defaults reuse the last request, so calling `loadCompany()` with no arguments repeats
     * it, for example as a retry after CompanyLoadFailed.
     */
    fun loadCompany(companyId: String = this.companyId.orEmpty(), origin: String = this.origin, hasFilter: Boolean = this.hasFilters) {
        this.companyId = companyId
        this.origin = origin
        this.hasFilters = hasFilter
        state.setValue(ViewState.Loading)
        val disposable = this.companyUseCase
            .getCompany(companyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ companyResult ->
                companyDM = companyResult
                this.companyId = companyResult.id
                // The requested id is passed here, not the server id stored on the line above.
                loadCompanyCoupons(companyId, origin, hasFilter)
                state.setValue(ViewState.CompanyLoaded(companyResult))
            }, { error ->
                logHelper.onError(error)
                state.setValue(ViewState.CompanyLoadFailed)
            })

        disposables.add(disposable)
    }

    /**
     * Errors are ignored, so no state follows a failure. The fee is copied onto the company only
     * if the company is already cached when delivery info arrives.
     */
    fun loadDeliveryInfo(id: String) {
        val disposable = companyUseCase
            .getAvailableDelivery(companyId ?: id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ availableDelivery1 ->
                availableDelivery = availableDelivery1
                companyDM?.apply { deliveryFee = availableDelivery1.price }
                state.postValue(ViewState.DeliveryLoaded(availableDelivery1))
            }, { })
        disposables.add(disposable)
    }

    fun loadReviews() {
        val disposable = companyUseCase
            .getEvaluations(companyId.orEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onGetReviewsSuccess(it) }) { error ->
                logHelper.onError(error)
                // A failure still publishes an empty list, so the screen does not wait for reviews
                // forever.
                state.postValue(ViewState.ReviewsLoaded(emptyList()))
            }
        disposables.add(disposable)
    }
    fun onProductSelected(products: Products) {
        // Products without an id are ignored: nothing is tracked and no state is sent.
        if(products.id == null) return
        remoteEventTracker.trackCartTotalUpdated(products.totalItemPrice)
        state.setValue(ViewState.ProductSelected(products, companyDM))
    }

    /**
     * Works on the cached `products` list and needs no network call.
     */
    fun searchProducts(query: String){
        val safeProducts = products?.toList().orEmpty()
        val newProducts = ArrayList<Products>(safeProducts)

        if (newProducts.isNotEmpty()) {
            // Matches a name that starts or ends with the query, ignoring case, and skips header
            // rows. For example, "za" matches "Pizza". Only when no name matches does it fall back
            // to descriptions, and that fallback also scans header rows.
            val foundProducts = products
                ?.filterNot { isTitle(it) }
                ?.filter {
                    it.name.orEmpty().startsWith(query, ignoreCase = true) ||
                            it.name.orEmpty().endsWith(query, ignoreCase = true)
                }
                ?.ifEmpty {
                    products?.filter {
                        val desc = it.description.orEmpty()
                        desc.startsWith(query, ignoreCase = true) || desc.endsWith(query, ignoreCase = true)
                    }
                }
                .orEmpty()

            // Drops products that did not match and headers of categories left without results
            newProducts.removeAll { product ->
                if (foundProducts.contains(product) || isTitle(product)) {
                    if (isTitle(product)) {
                        val hasItemsInCategory = foundProducts.any { it.category == product.category && !isTitle(it) }
                        !hasItemsInCategory
                    } else {
                        false
                    }
                } else {
                    true
                }
            }
            state.setValue(ViewState.SearchResults(newProducts))
        } else {
            state.setValue(ViewState.SearchResults())
        }
    }

    fun onCheckoutClicked() {
        if (sessionHelper.isLoggedIn()) {
            state.setValue(ViewState.SendToCheckout)
        } else {
            // The pending checkout redirect is saved to preferences before the screen is asked to
            // show login.
            userPreference.setCheckoutRedirectPending(true)
            state.setValue(ViewState.LoginRequired())
        }
    }
}
