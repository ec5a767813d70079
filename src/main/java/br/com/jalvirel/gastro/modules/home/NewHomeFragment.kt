/*
 * Drives the home screen: a paged company list with pull-to-refresh, a strip of company types, a
 * row of recent companies, highlight badges and banners, a coupon banner, a cart shortcut and the
 * filter controls. The view model emits UiState values through a LiveData, and applyViewState maps
 * each one onto the views. User actions flow back as changes to the filter object, usually
 * followed by viewModel.onCompanySelected (reloadCompanies is only that call). selectedFilter is
 * the fragment's working copy of the filters; it is replaced when a HomeFilters state arrives or a
 * deep link is parsed, and mutated in place by the click handlers. The binding exists only between
 * onCreateView and onDestroyView, so every view access goes through binding?. and does nothing
 * once the view is gone.
 */
package br.com.jalvirel.gastro.modules.home

import app.contract.StateHolderProvider
import app.contract.StateLoader

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.jalvirel.gastro.R

import app.api2.Campaign

import app.home.HomeFragmentHiltBase

import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.models.company.Company
import br.com.jalvirel.gastro.modules.addresses.AddressOptionListener
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage
import br.com.jalvirel.gastro.modules.login.LoginActivity

import app.checkout.CheckoutLauncher

import com.google.android.material.appbar.AppBarLayout

import app.auth.support.LocationPreferences
import app.auth.support.ThemeManager
import app.util.hasValidPosition

import app.home.company.CompanyListAdapter

import databinding.FragmentNewHomeBinding

import app.theme.DMTheme

import dispatchers.DispatchersProvider

import events.isHandled
import events.markHandled
import addresses.setAsGlobal

import app.util.hide
import app.util.show

import br.com.jalvirel.gastro.R as FoundationR

import app.address.AddressSelectionController

import coupon3.Coupon2 as Highlight
import coupon3.CouponType as HighlightType

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.company.listing.CompanyLaunch as CompanyArgs
import app.company.listing.TrackedCompanyLauncher
import app.company.listing.LaunchOrigin
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2

import app.highlight.HighlightCheckListener
import app.highlight.HighlightClickListener

import app.company.CompanyNewHome

import locationdialog.LocationDialogFragment

import timber.log.Timber

import app.company.badge.toResponse as toBadgeResponse
import app.company.badge.toModelFromInfo as toBannerHighlight
import app.company.badge.toModel as toHighlight

import app.auth2.MgmDependencies

import app.company3.CompanyType as CompanyScreenType

import home.filter.sheet.HomeFilterSheet as DeliveryFormOptionsDialog

import app.origin.OriginLauncher as MemberGetMemberConfig

import app.remoteconfig.ConfigStore

import app.home2.type as toLastStoreScreenType
import app.home2.type as toScreenType

import app.filter.NamedImage

import viewext.setMargins

/**
 * Acts as the click listener for all three list adapters and as the option listener for the
 * delivery-form sheet, passing itself in initCompanyAdapters and openFiltersOptions.
 */
class NewHomeFragment :
    HomeFragmentHiltBase(),
    CompanyListAdapter.CompanyClickListener,
    LastCompaniesAdapter.CompanyClickListener,
    CompanyTypeAdapter.CompanyTypeListener,
    AddressOptionListener {
    /**
     * Scoped to this fragment, so it survives view recreation while the fragment instance lives.
     */
    internal val viewModel by viewModels<NewHomeViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that arrive after that see null
     * and skip their view work.
     */
    private var binding: FragmentNewHomeBinding? = null
    /**
     * These adapters and layout managers are created in initCompanyAdapters, which must run before
     * the setup functions and any UiState that touches them, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var companiesAdapter: CompanyListAdapter
    private lateinit var adapterLastCompanies: LastCompaniesAdapter
    private lateinit var adapterCompanyTypes: CompanyTypeAdapter
    private lateinit var companiesLayoutManager: LinearLayoutManager
    private lateinit var layoutManagerLastCompanies: LinearLayoutManager
    private lateinit var layoutManagerCompanyTypes: LinearLayoutManager
    /**
     * Kept so the legacy dialog is not shown a second time while a copy is already added.
     */
    private var locationDialog: LocationDialogFragment? = null
    /**
     * Assigned in onViewCreated from viewModel.getFilters(); the category, delivery-form,
     * online-payment and badge handlers mutate this object and then push it back to the view
     * model.
     */
    private lateinit var selectedFilter: FilterNewHome

    @Inject
    lateinit var memberGetMemberModule: MgmDependencies

    @Inject
    lateinit var companyLauncher: TrackedCompanyLauncher

    /**
     * Used only in notifyServerAboutLocationUpdate, where its address is fetched on the IO
     * dispatcher.
     */
    @Inject
    lateinit var addressModule: StateHolderProvider

    @Inject
    lateinit var dispatchersProvider: DispatchersProvider

    @Inject
    lateinit var checkoutLauncher: CheckoutLauncher

    @Inject
    lateinit var couponListingLauncher: CompanyLauncher2

    /**
     * Supplies addressFlow and the new address menu; both are used only when
     * isNewAddressMenuEnabled is true.
     */
    @Inject
    lateinit var addressManager: AddressSelectionController

    @Inject
    lateinit var locationTracker: StateLoader

    @Inject
    lateinit var mainScreenLauncher: MainScreenLauncher

    /**
     * Handed to CompanyListAdapter when it is created.
     */
    @Inject
    lateinit var remoteConfigProvider: ConfigStore

    private var longAnimationDuration: Int = 0
    /**
     * Read once in onCreate and cleared on the first onResume, so the pending Pix order check runs
     * at most once per fragment instance.
     */
    private var checkPixOrders: Boolean = false
    private var visibleFilterNames: ArrayList<String> = ArrayList()
    /**
     * Set false by showError and true by showCompanies; while false, showLastCompanies hides the
     * recent-companies row even when it has items.
     */
    private var hasCompanyList = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPixOrders = readCheckPixOrdersFlag()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentNewHomeBinding.inflate(inflater, container, false)
        // The loading view is a Compose host; hideContent shows it, and showCompanies,
        // showCompaniesPage and showError hide it.
        binding?.loadingView?.setContent {
            renderLoadingHome()
        }
        // Non-null here, since it was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)
        // LiveData delivers only once the view lifecycle reaches STARTED, so the adapters created
        // by the next calls exist before applyViewState first runs.
        observeViewState(viewModel)
        // Must precede the three setup calls, which install these adapters and layout managers on
        // the RecyclerViews.
        initCompanyAdapters()
        setupCompaniesList()
        setupCompanyTypesList()
        setupLastCompaniesList()
        setupMainScreenLink()
        setupListeners()
        // The spinner stays on until a CompaniesLoaded, MoreCompaniesLoaded, FinishCompanies or
        // error state turns it off.
        binding?.swipeRefresh?.isRefreshing = true
        reloadCompanies()
        applyBackgroundColor()
        selectedFilter = viewModel.getFilters()
        // repeatOnLifecycle cancels the collection on stop and restarts it on each start; the
        // handled flag on each event keeps a replayed value from being processed twice.
        if (viewModel.isNewAddressMenuEnabled()) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectAddressChanges()
                }
            }
        }
        // Retrieve and cache the system's default "long" animation time.
        longAnimationDuration = resources.getInteger(android.R.integer.config_longAnimTime)
        // A fresh NewHomeFragmentLoadViewModel is built and its load() is run every time the view
        // reaches STARTED, not only on first creation.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                NewHomeFragmentLoadViewModel(this@NewHomeFragment).load()
            }
        }
    }

    override fun onDestroyView() {
        // Adapters are detached before the binding is dropped, so the RecyclerViews release them
        // along with the destroyed view.
        binding?.rvCompanies?.adapter = null
        binding?.rvLastCompanies?.adapter = null
        binding?.rvCompanyTypes?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume: it may open the location dialog, refreshes all home data and consumes
     * any intent left in the arguments.
     */
    override fun onResume() {
        super.onResume()
        positionLocation()
        // The info banner is shown here when enabled, but this method never hides it.
        if (viewModel.isDeliveryTypeFilterEnabled()) {
            binding?.infoBanner.show()
        }
        viewModel.refreshAll()
        // The "intent" argument is removed once read, so its link is handled only once.
        readArgumentsIntent()
        if (checkPixOrders) {
            checkPixOrders = false
            refreshCompanies()
        }
    }

    /**
     * Tries both link forms on the same intent; each checks a different host, so at most one of
     * them acts.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        handleIntentData(intent)
        handleDeepLinkIntentData(intent)
    }

    /**
     * A category click writes the type name into selectedFilter; a null name becomes an empty
     * string, which updateFiltersCount does not count as a category.
     */
    override fun onCompanyTypeClick(companyType: NamedImage) {
        val eventProperties =
            mapOf(
                "value" to (companyType.name ?: ""),
            )
        viewModel.tracker.trackEventLegacy(
            requireContext().getString(R.string.event_company_type_filter),
            eventProperties,
        )
        // The category is stored on the shared filter object before it is pushed, so the reload
        // that follows sees it.
        selectedFilter.selectedCategory = companyType.name ?: ""
        viewModel.onSelectedFiltersChanged(selectedFilter)
        viewModel.onCompanySelected()
        viewModel.refreshHome()
        viewModel.getHomeBadges()
    }

    /**
     * Click from the main list; the origin records whether filters were active at that moment.
     */
    override fun onCompanyClick(
        company: CompanyNewHome,
        position: Int
    ) {
        // Analytics for store click
        viewModel.trackCompanyClicked(company, position, LaunchOrigin.parse("home"))

        val companyTypeForOpenCompanyScreen = company.toScreenType()
        // A company without a uuid makes this throw instead of opening a screen.
        val companyUUID = company.uuid!!
        openCompany(companyTypeForOpenCompanyScreen, companyUUID, LaunchOrigin.Home(viewModel.hasActiveFilters()))
    }

    /**
     * Click from the recent-companies row; it is tracked and launched with the LastStore origin.
     */
    override fun onCompanyClick(
        company: Company,
        position: Int
    ) {
        // Analytics for store click
        viewModel.trackCompanyOpened(company, position, LaunchOrigin.parse("last_store"))

        val companyTypeForOpenCompanyScreen = company.toLastStoreScreenType()
        // A company without an id makes this throw.
        val companyUUID = company.id!!
        openCompany(companyTypeForOpenCompanyScreen, companyUUID, LaunchOrigin.LastStore)
    }

    /**
     * One instance is given to both the badges and the banners views, so the double-click window
     * below spans both views.
     */
    private val highlightClickListener =
        object : HighlightClickListener {
            private var lastClick: Long = 0

            override fun onHighlightClick(
                highlight: Highlight,
                position: Int
            ) {
                // Mitigates double-click
                if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                    return
                }
                lastClick = SystemClock.elapsedRealtime()

                // Fixed-value highlights are tracked as category clicks and percentage highlights
                // as banner clicks; the link is opened in both cases.
                when (highlight.type) {
                    HighlightType.FixedValueType -> viewModel.tracker.trackCategoryClicked(highlight.title, position)
                    HighlightType.PercentageType -> viewModel.tracker.trackBannerClicked(highlight.title, position)
                }
                // A link that fails to parse is dropped without any message.
                openUrl(highlight.getActionLink())
            }
        }

    private val highlightCheckListener =
        object : HighlightCheckListener {
            override fun onCheckedChanged(
                highlight: Highlight,
                position: Int,
                isChecked: Boolean
            ) {
                onHighlightChecked(highlight, position, isChecked)
            }
        }

    private fun updateFiltersCount(
        filtersCount: Int,
        locallyFilter: FilterNewHome
    ) {
        binding?.let {
            it.btnFilters.appliedFiltersCount = filtersCount
            if (locallyFilter.selectedCategory.isNotBlank() && locallyFilter.selectedCategory != "Todos") {
                it.btnFilters.appliedFiltersCount = it.btnFilters.appliedFiltersCount + 1
            }
            if (locallyFilter.orderType.isNotBlank() && locallyFilter.orderType != "ALL") {
                it.btnFilters.appliedFiltersCount = it.btnFilters.appliedFiltersCount + 1
            }
        }
    }

    /**
     * Called by the delivery-form sheet opened in openFiltersOptions; ids other than these three
     * are ignored.
     */
    override fun onOptionSelected(option: Int) {
        when (option) {
            // The strings passed here are the same values that updateFiltersCount and
            // updateDeliveryFormIcon test for.
            R.id.option_delivery -> applyDeliveryForm("DELIVERY")
            R.id.option_pickup -> applyDeliveryForm("PICKUP")
            R.id.option_all -> applyDeliveryForm("ALL")
        }
    }

    private fun setupListeners() {
        binding?.let { binding ->
            binding.txtLocation.setOnClickListener { onLocationClick() }
            binding.btnFilters.setOnClickListener {
                viewModel.tracker.trackScreenOpened()
                viewModel.tracker.trackSessionStarted()
                // The host must be a CoreActivity; a null or different host makes this cast throw.
                val container = hostContextOrNull() as CoreActivity
                container.showFilterFragment()
            }
            // showError replaces this listener with one that retries the failed request.
            binding.btnErrorAction.setOnClickListener { onRefreshClick() }
            binding.btnOpenFilters.setOnClickListener { onCouponMenuClick() }
            binding.btnClearFilters.setOnClickListener { onClearFilterClick() }
            binding.txtDeliveryForm.setOnClickListener { onFilterButtonClick() }
        }
    }

    private fun onLocationClick() {
        showLocationDialog()
    }

    private fun onRefreshClick() {
        binding?.swipeRefresh?.isRefreshing = true
        reloadCompanies()
    }

    /**
     * Opens the coupon listing with no company data; when the fragment has no activity, nothing
     * happens.
     */
    private fun onCouponBannerClick() {
        viewModel.tracker.trackLogout()
        activity?.let {
            couponListingLauncher.launch(
                it as AppCompatActivity,
                null, null, LaunchOrigin2.Home,
            )
        }
    }

    private fun onCouponMenuClick() {
        viewModel.tracker.trackSessionStarted()
        val container = hostContextOrNull() as CoreActivity
        container.showFilterFragment()
    }

    private fun onClearFilterClick() {
        viewModel.tracker.trackCouponApplied()
        resetFilter()
    }

    private fun onFilterButtonClick() {
        openFiltersOptions()
        viewModel.tracker.trackBannerView()
    }

    private fun openFiltersOptions() {
        // The sheet receives the current selectedFilter so it can show the active delivery form;
        // its choice returns through onOptionSelected.
        val dialog = DeliveryFormOptionsDialog(selectedFilter)
        dialog.setListener(this)
        dialog.show(parentFragmentManager, "options")
    }

    /**
     * Reads the chip's state after the tap has toggled it. Checked copies every offered method
     * into a new list, so later changes to the offered list do not alias it; unchecked clears the
     * existing list in place, and a null list stays null.
     */
    private fun onOnlinePaymentClick(filters: ArrayList<PaymentMethodNewFilterResponse>) {
        val isChecked = binding?.chipOnlinePayment?.isChecked == true
        if (isChecked) {
            selectedFilter.paymentMethods.online =
                ArrayList<PaymentMethodNewFilterResponse>().apply { addAll(filters) }
        } else {
            selectedFilter.paymentMethods.online?.clear()
        }
        viewModel.tracker.trackNotificationsToggled(isChecked)
        viewModel.onSelectedFiltersChanged(selectedFilter)
        viewModel.onCompanySelected()
    }

    /**
     * A failed request that carries an action re-runs only that action; otherwise everything is
     * refreshed.
     */
    private fun onErrorRetryClick(failedRequest: LegacyHomeErrorMessage?) {
        binding?.swipeRefresh?.isRefreshing = true
        // A null error reloads everything.
        failedRequest?.action?.let { viewModel.handleHomeAction(it) } ?: viewModel.refreshAll()
    }

    /**
     * Pull-to-refresh reloads the list and also asks the view model to check pending Pix orders.
     */
    private fun onCompaniesRefresh() {
        reloadCompanies()
        refreshCompanies()
    }

    private fun onAppBarOffsetChanged(
        appBar: AppBarLayout,
        offset: Int
    ) {
        // Pull-to-refresh works only while the app bar is fully expanded at offset 0, so a
        // downward drag while collapsed expands the header instead.
        binding?.swipeRefresh?.isEnabled = offset == 0
    }

    /**
     * Checking adds the highlight to selectedFilter.badges (skipped when that list is null) and
     * reloads; unchecking removes it by title through removeFilterByName.
     */
    private fun onHighlightChecked(
        highlight: Highlight,
        position: Int,
        isChecked: Boolean
    ) {
        if (isChecked) {
            when (highlight.type) {
                HighlightType.FixedValueType -> viewModel.tracker.trackCategoryClicked(highlight.title, position)
                HighlightType.PercentageType -> viewModel.tracker.trackBannerClicked(highlight.title, position)
            }

            selectedFilter.badges?.add(highlight.toBadgeResponse())
            viewModel.onSelectedFiltersChanged(selectedFilter)
            viewModel.onCompanySelected()
        } else {
            removeFilterByName(highlight.title)
        }
    }

    /**
     * Works on viewModel.getFilters(), not selectedFilter. From each of the four lists it
     * removes the last entry with this name. A badge and a category that share a name are both
     * dropped.
     */
    private fun removeFilterByName(string: String) {
        viewModel.tracker.trackNamedEvent(string)
        val locallyFilter = viewModel.getFilters()
        val paymentMethod = locallyFilter.paymentMethods.delivery?.lastOrNull { it.name == string }
        // remove(null) changes nothing when no entry matched, as long as the list holds no null
        // entries. Example: badges [A, B, A] with name A leaves [A, B].
        locallyFilter.paymentMethods.delivery?.remove(paymentMethod)
        val badge = locallyFilter.badges?.lastOrNull { it.name == string }
        locallyFilter.badges?.remove(badge)
        val category = locallyFilter.categories?.lastOrNull { it.name == string }
        locallyFilter.categories?.remove(category)
        val onlinePaymentMethod = locallyFilter.paymentMethods.online?.lastOrNull { it.name == string }
        locallyFilter.paymentMethods.online?.remove(onlinePaymentMethod)
        viewModel.onSelectedFiltersChanged(locallyFilter)
        // Unlike the add path in onHighlightChecked, removal turns the refresh spinner on before
        // reloading.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.onCompanySelected()
    }

    /**
     * Maps each UiState to view changes. CompaniesLoaded replaces the list while
     * MoreCompaniesLoaded appends to it, and a null company list is treated as empty in both.
     */
    private fun applyViewState(viewState: NewHomeViewModel.UiState) {
        when (viewState) {
            is NewHomeViewModel.UiState.LoadingCompanies -> hideContent()
            is NewHomeViewModel.UiState.CompaniesLoaded -> showCompanies(viewState.companies.orEmpty(), viewState.filteredCount)
            is NewHomeViewModel.UiState.CouponsAvailable -> showCouponSummary(viewState.couponsAvailable)
            is NewHomeViewModel.UiState.CouponBanner ->
                showCouponBanner(title = viewState.title, subtitle = viewState.subtitle)
            is NewHomeViewModel.UiState.HideCouponBanner, is NewHomeViewModel.UiState.CouponHide -> binding?.couponBanner?.root.hide()
            is NewHomeViewModel.UiState.MoreCompaniesLoaded ->
                showCompaniesPage(viewState.companies.orEmpty(), viewState.filteredCount)
            is NewHomeViewModel.UiState.HomeFilters -> applyFilter(viewState.filters)
            is NewHomeViewModel.UiState.PaymentFilters ->
                updatePaymentFilters(viewState.onlinePaymentFilters, viewState.selectedOnlinePaymentFilters)
            is NewHomeViewModel.UiState.FinishCompanies -> binding?.swipeRefresh?.isRefreshing = false
            is NewHomeViewModel.UiState.ErrorFetchingCompanies -> showError(viewState.error)
            is NewHomeViewModel.UiState.LastCompanies -> showLastCompanies(viewState.companies)
            is NewHomeViewModel.UiState.ErrorLoadingLastCompanies -> hideLastCompanies()
            is NewHomeViewModel.UiState.Banners -> showHighlightBanners(viewState.banners)
            is NewHomeViewModel.UiState.ErrorLoadingBanners -> hideHighlights()
            is NewHomeViewModel.UiState.Badges -> showHighlightBadges(viewState.badges)
            is NewHomeViewModel.UiState.CompanyTypes -> showCompanyTypes(viewState.companyTypes)
            is NewHomeViewModel.UiState.ErrorLoadingCompanyTypes -> hideCompanyTypes()
            is NewHomeViewModel.UiState.CartTotal -> showCheckout()
            is NewHomeViewModel.UiState.HideCheckout -> hideCheckout()
            is NewHomeViewModel.UiState.GoToCartActivity -> checkoutLauncher.launchCheckout(requireActivity() as AppCompatActivity)
            is NewHomeViewModel.UiState.OpenToLoginActivity -> startActivity(Intent(activity, LoginActivity::class.java))
            is NewHomeViewModel.UiState.MgmHideCallToAction -> {
                // Both member-get-member states report the BriveVel check to the view model before
                // changing the member-get-member frame.
                viewModel.onBriveVelChecked()
                binding?.mgmFrame.hide()
            }
            is NewHomeViewModel.UiState.MgmShowCallToAction -> {
                viewModel.onBriveVelChecked()
                setupMgmView()
            }
            is NewHomeViewModel.UiState.BriveVelHideCallToAction -> binding?.briveVelView.hide()
            is NewHomeViewModel.UiState.BriveVelShowCallToAction -> setupBriveVelView()
            is NewHomeViewModel.UiState.OpenLink -> {
                // Core deep links are routed into CoreActivity with the URL as intent data; if
                // parsing fails the activity still starts, with no data.
                if (viewState.coreDeeplink) {
                    val intent = Intent(requireContext(), CoreActivity::class.java)
                    intent.data = kotlin.runCatching { Uri.parse(viewState.url) }.getOrNull()
                    startActivity(intent)
                } else {
                    openUrl(viewState.url)
                }
            }
            is NewHomeViewModel.UiState.UpdateHomeActionButtonVisibility -> setFloatingButtonVisible(viewState.isVisible)
        }
    }

    private fun setFloatingButtonVisible(visible: Boolean) {
        binding?.floatingActionButton?.setVisible(visible)
    }

    /**
     * Stores the order type on selectedFilter, pushes it and reloads; the list header is updated
     * later when applyFilter receives the filter back.
     */
    private fun applyDeliveryForm(it: String) {
        selectedFilter.orderType = it
        viewModel.tracker.trackDeliveryMethodSelected(it)
        viewModel.onSelectedFiltersChanged(selectedFilter)
        reloadCompanies()
    }

    private fun refreshCompanies() {
        // Despite its name, this only asks the view model to check pending Pix orders.
        viewModel.checkPendingPixOrders()
    }

    /**
     * With the new address menu the controller shows its own picker; otherwise the legacy dialog
     * opens only if one is not already added. Any exception, for example from showing during a
     * state save, is reported rather than rethrown.
     */
    private fun showLocationDialog() {
        try {
            if (viewModel.isNewAddressMenuEnabled()) {
                addressManager.show(requireActivity() as AppCompatActivity)
            } else if (locationDialog?.isAdded != true) {
                locationDialog =
                    LocationDialogFragment()
                        .apply {
                            // The dialog is told a location exists when the location label has
                            // non-blank text.
                            setHasLocation(
                                !binding?.txtLocation
                                    ?.text.isNullOrBlank(),
                            )
                            setOnLocationConfirmed { notifyServerAboutLocationUpdate() }
                        }.also {
                            it.show(childFragmentManager.beginTransaction(), "fragment_location")
                        }
            }
        } catch (error: Exception) {
            viewModel.errorReporter.onError(error)
        }
    }

    internal suspend fun collectAddressChanges() {
        // Suspends until the collecting coroutine is cancelled; null values and events already
        // marked handled are skipped.
        addressManager.addressFlow.collect { lastLocation ->
            if (lastLocation != null && !lastLocation.isHandled()) {
                // Marking first keeps the same event from being processed again when collection
                // restarts.
                lastLocation.markHandled()
                lastLocation.setAsGlobal()
                refreshHomeForLocation()
                // notifyServerAboutLocationUpdate runs refreshHomeForLocation again after fetching
                // the address, so a location change refreshes the home twice.
                notifyServerAboutLocationUpdate()
            }
        }
    }

    /**
     * Resets the filters in the view model without reloading; resetFilter also triggers the
     * reload.
     */
    private fun clearFilter() {
        viewModel.onSelectedFiltersChanged(FilterNewHome())
    }

    private fun resetFilter() {
        val filter = FilterNewHome()
        viewModel.onSelectedFiltersChanged(filter)
        viewModel.onCompanySelected()
    }

    private fun resetAndReload() {
        resetFilter()
        reloadCompanies()
    }

    private fun reloadCompanies() {
        viewModel.onCompanySelected()
    }

    private fun refreshHomeForLocation() {
        // Runs on the main dispatcher because notifyServerAboutLocationUpdate calls it from an IO
        // coroutine; it uses the fragment scope, so the binding may already be null when it runs.
        lifecycleScope.launch(dispatchersProvider.main()) {
            val location = LocationPreferences
            location.locationName?.let { binding?.txtLocation?.text = it }
            clearFilter()
            reloadCompanies()
            // The city is updated only when a position is already stored.
            if (hasValidPosition()) {
                viewModel.setSourceCityId(location.locationLatitude, location.locationLongitude)
            }
            viewModel.refreshAll()
        }
    }

    private fun notifyServerAboutLocationUpdate() {
        // The fetched address is only logged; the home refresh that follows switches back to the
        // main dispatcher on its own.
        lifecycleScope.launch(dispatchersProvider.io()) {
            val address = addressModule.stateHolder.fetchAddress()
            Timber.d("Notify backend about location change $address")
            refreshHomeForLocation()
        }
    }

    private fun setupCompaniesList() {
        binding?.appBar?.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, offset ->
                onAppBarOffsetChanged(appBar, offset)
            },
        )
        // The spinner rests at the resource offset and travels half again further. Example: 100 px
        // gives a start of 100 and an end of 150.
        val refreshViewOffset = resources.getDimensionPixelSize(R.dimen.refresh_progress_offset)
        binding?.swipeRefresh?.setProgressViewOffset(
            false,
            refreshViewOffset,
            (refreshViewOffset * 1.5).toInt(),
        )
        binding?.rvCompanies?.apply {
            adapter = companiesAdapter
            layoutManager = companiesLayoutManager
            setHasFixedSize(true)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Loads the next page when the list gets close to its end
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            val currentPage = companiesLayoutManager.findFirstVisibleItemPosition()
                            val threshold = recyclerView.adapter?.let { it.itemCount - 4 }
                            if (currentPage >= threshold!!) {
                                binding?.swipeRefresh?.isRefreshing = true
                                viewModel.loadMoreCompanies()
                            }
                        }
                    }
                },
            )
        }
        // The spinner colour and the refresh listener are set only while a context is present.
        context?.let {
            binding?.swipeRefresh?.setColorSchemeColors(
                ContextCompat.getColor(it, FoundationR.color.refresh_indicator),
            )
            binding?.swipeRefresh?.setOnRefreshListener {
                onCompaniesRefresh()
            }
        }
    }

    private fun setupCompanyTypesList() {
        binding?.rvCompanyTypes?.adapter = adapterCompanyTypes
        binding?.rvCompanyTypes?.layoutManager = layoutManagerCompanyTypes
        binding?.rvCompanyTypes?.setHasFixedSize(true)
    }

    private fun setupLastCompaniesList() {
        binding?.rvLastCompanies?.adapter = adapterLastCompanies
        binding?.rvLastCompanies?.layoutManager = layoutManagerLastCompanies
        binding?.rvLastCompanies?.setHasFixedSize(true)
    }

    private fun setupMainScreenLink() {
        binding?.mainScreenLink?.show()
        binding?.mainScreenLink?.setOnClickListener {
            onMainScreenLinkClick()
        }
    }

    private fun onMainScreenLinkClick() {
        startActivity(
            mainScreenLauncher.createIntent(
                requireContext(),
                MainScreenLauncher.LaunchPage.LaunchPageDefault,
            ),
        )
    }

    /**
     * All three adapters start with empty lists and are filled by UiState updates; the company
     * list is vertical, and the recent and type rows are horizontal.
     */
    private fun initCompanyAdapters() {
        companiesAdapter =
            CompanyListAdapter(
                ArrayList(),
                this,
                resources,
                remoteConfigProvider,
            )
        // The recent-companies and company-type adapters get the application context, not the
        // activity.
        adapterLastCompanies =
            LastCompaniesAdapter(
                requireActivity().applicationContext,
                ArrayList(),
                this,
            )
        adapterCompanyTypes =
            CompanyTypeAdapter(
                requireActivity().applicationContext,
                ArrayList(),
                this,
            )
        companiesLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManagerLastCompanies = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        layoutManagerCompanyTypes = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setupMgmView() {
        // Compose content inside a rounded, bordered surface; the frame becomes visible only after
        // its content is set.
        binding?.mgmFrame?.setContent {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(12.dp),
                color = DMTheme.colors.surface,
                border = BorderStroke(1.dp, DMTheme.colors.shade1),
            ) {
                NewHomeFragmentSetupMgmView(this@NewHomeFragment).Content()
            }
        }
        binding?.mgmFrame.show()
    }

    private fun applyBackgroundColor() {
        binding?.toolbarBackground?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), ThemeManager.getBlackoutColor()),
        )
    }

    private fun setupBriveVelView() {
        // Same pattern as setupMgmView, with a plain padded surface.
        binding?.briveVelView?.setContent {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                NewHomeFragmentSetupBriveVelView(this@NewHomeFragment).Content()
            }
        }
        binding?.briveVelView.show()
    }

    private fun observeViewState(viewModel: NewHomeViewModel) {
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so a recreated
        // view does not get two observers.
        viewModel.uiState.observe(viewLifecycleOwner, ::applyViewState)
    }

    /**
     * The package count is passed through so the banner can track it.
     */
    private fun showCouponSummary(packages: Int) {
        showCouponBanner(
            subtitle = resources.getString(R.string.coupon_packages_amount, packages.toString()),
            packages = packages,
        )
    }

    /**
     * The default title is resolved at call time, so the fragment must be attached; a null
     * subtitle hides the amount text.
     */
    private fun showCouponBanner(
        title: String = getString(R.string.coupon_packages_title),
        subtitle: String? = null,
        packages: Int? = null
    ) {
        binding?.couponBanner?.let { binding ->
            binding.txtCouponTitle.text = title
            binding.txtCouponAmount.text = subtitle
            binding.txtCouponAmount.isVisible = subtitle != null
            binding.root.show()
            binding.root.setOnClickListener { onCouponBannerClick() }
            viewModel.tracker.trackCouponsQuantity(packages)
        }
    }

    /**
     * Appends a page, leaving the existing items in place. Example: offset 20, 10 companies and
     * total 5 give a new offset of 35; an empty page changes neither the offset nor the list.
     */
    private fun showCompaniesPage(
        companies: List<CompanyNewHome>,
        total: Int
    ) {
        binding?.rvCompanies.show()
        binding?.collapsingToolbar?.show()
        binding?.imgError.hide()
        binding?.txtErrorTitle.hide()
        binding?.txtErrorMessage.hide()
        binding?.scrollError.hide()
        binding?.loadingView.hide()
        binding?.swipeRefresh?.isRefreshing = false
        if (companies.isNotEmpty()) {
            viewModel.setPageOffset(viewModel.getPageOffset() + (companies.size + total))
            companiesAdapter.updateCompanies(companies, false)
        }
    }

    /**
     * Shows only the loading view, hiding the header, list, error area and content container.
     */
    private fun hideContent() {
        binding?.loadingView?.show()
        binding?.collapsingToolbar.hide()
        binding?.rvCompanies?.hide()
        binding?.scrollError?.hide()
        binding?.contentContainer.hide()
    }

    /**
     * A null error falls back to the default icon, title, message and button text; the content
     * container ends hidden, and the last-companies row stays hidden until companies load again.
     */
    private fun showError(failedRequest: LegacyHomeErrorMessage?) {
        binding?.loadingView?.hide()
        binding?.mgmFrame.hide()
        binding?.rvCompanies.hide()
        binding?.scrollError.show()
        binding?.contentContainer.show()
        binding?.btnErrorAction?.setOnClickListener { onErrorRetryClick(failedRequest) }
        binding?.imgError?.setImageResource(failedRequest?.iconResource ?: FoundationR.drawable.img_error)
        binding?.txtErrorTitle?.text = failedRequest?.title ?: getString(FoundationR.string.error_title)
        binding?.txtErrorMessage?.text = failedRequest?.message ?: getString(FoundationR.string.error_message)
        binding?.btnErrorAction?.text = failedRequest?.action?.text ?: getString(FoundationR.string.error_action)
        binding?.swipeRefresh?.isRefreshing = false
        binding?.contentContainer.hide()
        collapseHeader()
        hasCompanyList = false
    }

    private fun collapseHeader() {
        // Posted so the error scroll view is reset after it has laid out.
        binding?.scrollError?.post {
            binding?.scrollError?.scrollTo(0, 0)
        }
        binding?.appBar?.let { appBar ->
            val bottomOffset = resources.getDimensionPixelOffset(FoundationR.dimen.header_collapse_offset)
            val toolbarHeight = binding?.toolbarBackground?.height ?: 0
            // Example: an app bar of 600 px, a toolbar of 150 px and a collapse offset of 50 px
            // give -400, leaving the toolbar and 50 px visible.
            val targetOffset = (appBar.height - toolbarHeight - bottomOffset) * -1
            val behavior =
                (appBar.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
            // Animation happens only when the app bar's layout behavior is AppBarLayout.Behavior;
            // otherwise the header stays where it is.
            if (behavior != null) {
                val animator = ValueAnimator.ofInt()
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener { animation ->
                    behavior.topAndBottomOffset = animation.animatedValue as Int
                    appBar.requestLayout()
                }
                // Decelerates from the current offset to the target over 400 ms, requesting a
                // layout on each frame so the change is drawn.
                animator.setIntValues(behavior.topAndBottomOffset, targetOffset)
                animator.duration = 400
                animator.start()
            }
        }
    }

    private fun showCheckout() {
        binding?.cartShortcut?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), ThemeManager.getBlackoutColor()),
        )
        binding?.cartShortcut.show()
        binding?.cartShortcut?.setOnClickListener {
            // The tap is handed to the view model, which answers with a later UiState.
            viewModel.onAuthStatusChecked()
        }
        // Adds cart_shortcut_spacing as the list's bottom margin; hideCheckout resets the margins
        // with setMargins() and its defaults.
        binding?.rvCompanies?.setMargins(
            bottom = resources.getDimensionPixelSize(FoundationR.dimen.cart_shortcut_spacing),
        )
    }

    private fun hideCheckout() {
        binding?.rvCompanies?.setMargins()
        binding?.cartShortcut.hide()
    }

    private fun hideCompanyTypes() {
        binding?.companyTypesContainer?.visibility = View.GONE
    }

    private fun readArgumentsIntent() {
        // Android 13 and later use the typed getParcelable; older versions read a plain Parcelable
        // and drop it if it is not an Intent.
        val intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("intent", Intent::class.java)
            } else {
                arguments?.getParcelable<Parcelable>("intent") as? Intent
            }
        // Removed before handling, so a later resume does not act on the same intent again.
        arguments?.remove("intent")
        handleIntent(intent)
    }

    private fun readCheckPixOrdersFlag(): Boolean = arguments?.getBoolean("check-pix-orders", false) ?: false

    private fun hideHighlights() {
        binding?.highlightBadges?.visibility = View.GONE
        binding?.highlightBanners?.visibility = View.GONE
        binding?.highlightsContainer?.visibility = View.GONE
    }

    private fun handleIntentData(intent: Intent?) {
        // Only links to one of the two web hosts that also carry a query string are handled; the
        // filters are reset before the link is parsed.
        intent?.data?.let { uri ->
            if ((uri.host == "foodapp.example" || uri.host == "www.foodapp.example") && uri.query != null) {
                val filter = FilterNewHome()
                viewModel.onSelectedFiltersChanged(filter)
                handleDeepLinkUri(uri)
            }
        }
    }

    internal fun getMemberGetMemberConfig(): MemberGetMemberConfig {
        return memberGetMemberModule.getPresenter()
    }

    internal fun openUri(uri: Uri) {
        try {
            // Any failure to start the view activity, such as no app for the URI, is reported and
            // the tap does nothing.
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (exception: Throwable) {
            viewModel.errorReporter.onError(exception)
        }
    }

    private fun openUrl(url: String) {
        val uri = kotlin.runCatching { Uri.parse(url) }.getOrNull()
        if (uri != null) {
            openUri(uri)
        }
    }

    private fun handleDeepLinkIntentData(intent: Intent?) {
        val uri: Uri? = intent?.data
        // Handles the app's own "home" host links that carry a query; other URIs are ignored.
        if (uri?.host == "home" && uri.query != null) {
            val filter = FilterNewHome()
            viewModel.onSelectedFiltersChanged(filter)
            handleDeepLinkUri(uri)
        }
    }

    private fun handleDeepLinkUri(uri: Uri) {
        // The parsed filter becomes the working selectedFilter as well as the view model's filter.
        val filter = HomeFilterParser.parse(uri)
        selectedFilter = filter
        viewModel.onSelectedFiltersChanged(filter)
        viewModel.onCompanySelected()
        reloadCompanies()
    }

    private fun applyFilter(filter: FilterNewHome) {
        selectedFilter = filter
        visibleFilterNames.clear()

        // badges, extras and categories must be non-null here or this throws. When every list is
        // empty and the order type is empty, only the open-filters button is shown.
        if (filter.badges!!.isEmpty() &&
            filter.extras!!.isEmpty() &&
            filter.categories!!.isEmpty() &&
            filter.paymentMethods.online.isNullOrEmpty() &&
            filter.paymentMethods.delivery.isNullOrEmpty() &&
            filter.orderType.isNullOrEmpty()
        ) {
            binding?.btnFilters?.visibility = View.GONE
            binding?.btnOpenFilters?.visibility = View.VISIBLE
            binding?.btnClearFilters?.visibility = View.GONE
        } else {
            // Example: 2 badges, 1 category and 1 online method give 4, then updateFiltersCount
            // adds 1 for orderType "PICKUP", for 5. An orderType of "ALL" takes this branch but
            // adds nothing.
            val totalFilters =
                (filter.badges?.size ?: 0) +
                    (filter.extras?.size ?: 0) +
                    (filter.categories?.size ?: 0) +
                    (filter.paymentMethods.online?.size ?: 0) +
                    (filter.paymentMethods.delivery?.size ?: 0)
            binding?.btnClearFilters?.visibility = View.VISIBLE
            binding?.btnFilters?.visibility = View.VISIBLE
            binding?.btnFilters?.showArrow = false
            binding?.btnOpenFilters?.visibility = View.GONE
            updateFiltersCount(totalFilters, filter)
            updateDeliveryFormIcon(filter.orderType)
        }

        // Overrides the clear button's visibility from both branches above, using the view model's
        // own active-filter check.
        binding?.btnClearFilters?.visibility = if (viewModel.hasActiveFilters()) View.VISIBLE else View.GONE
        binding?.chipOnlinePayment?.isChecked = !selectedFilter.paymentMethods.online.isNullOrEmpty()
        adapterCompanyTypes.setSelectedFilter(selectedFilter)

        // Every HomeFilters state ends with a reload.
        viewModel.onCompanySelected()
    }

    private fun updateDeliveryFormIcon(deliveryForm: String) {
        if (context == null) {
            return
        }
        // Only "PICKUP" and "DELIVERY" are recognised; any other value shows no leading icon, uses
        // the all label and sets the adapter filter to "ALL".
        val withOutlet = deliveryForm == "PICKUP"
        val delivery = deliveryForm == "DELIVERY"

        val icDelivery =
            when {
                withOutlet -> R.drawable.ic_pickup
                delivery -> R.drawable.ic_delivery
                else -> 0
            }

        binding?.txtDeliveryForm?.setCompoundDrawablesWithIntrinsicBounds(
            icDelivery,
            0,
            R.drawable.ic_arrow_down,
            0,
        )

        val deliveryFormId =
            when {
                withOutlet -> R.string.delivery_form_pickup
                delivery -> R.string.delivery_form_delivery
                else -> R.string.delivery_form_all
            }

        binding?.txtDeliveryForm?.text =
            resources.getString(deliveryFormId)

        companiesAdapter.filter = if (withOutlet) "PICKUP" else if (delivery) "DELIVERY" else "ALL"
    }

    private fun updatePaymentFilters(
        filters: ArrayList<PaymentMethodNewFilterResponse>?,
        selected: ArrayList<PaymentMethodNewFilterResponse>?
    ) {
        // A null list leaves the chip untouched; an empty list hides it and removes its click
        // listener.
        filters?.let {
            val hasFilters = it.isNotEmpty()
            binding?.chipOnlinePayment?.visibility = if (hasFilters) View.VISIBLE else View.GONE
            binding?.chipOnlinePayment?.isChecked = hasFilters && !selected.isNullOrEmpty()
            if (hasFilters) {
                // The listener captures this offered list, which onOnlinePaymentClick copies when
                // the chip is checked.
                binding?.chipOnlinePayment?.setOnClickListener {
                    onOnlinePaymentClick(filters)
                }
            } else {
                binding?.chipOnlinePayment?.setOnClickListener(null)
            }
        }
    }

    private fun showCompanyTypes(companyTypes: ArrayList<NamedImage>) {
        // The row appears only with three or more types. Example: two types hide it, three show
        // it.
        if (companyTypes.isEmpty() || companyTypes.size <= 2) {
            hideCompanyTypes()
        } else {
            binding?.companyTypesContainer?.visibility = View.VISIBLE
            adapterCompanyTypes.updateCompanyTypes(companyTypes, selectedFilter)
        }
    }

    private fun showLastCompanies(companies: ArrayList<Company>) {
        if (companies.isNotEmpty() && hasCompanyList) {
            binding?.lastCompaniesContainer?.visibility = View.VISIBLE
            adapterLastCompanies.updateLastCompanies(companies)
        } else {
            hideLastCompanies()
        }
    }

    private fun hideLastCompanies() {
        binding?.lastCompaniesContainer?.visibility = View.GONE
    }

    private fun showHighlightBadges(items: ArrayList<CompanyBadgeResponse>) {
        // The container is visible if either the banners or the badges view is visible. This
        // method does not change the badges view's own visibility, so the result depends on the
        // banners state already applied.
        binding?.highlightBadges?.badges = items.map { it.toHighlight(requireContext()) }
        binding?.highlightsContainer?.visibility =
            if (binding?.highlightBanners?.visibility == View.VISIBLE ||
                binding?.highlightBadges?.visibility == View.VISIBLE
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding?.highlightBadges?.highlightClickListener = highlightClickListener
        binding?.highlightBadges?.highlightCheckListener = highlightCheckListener
    }

    private fun showHighlightBanners(items: ArrayList<Campaign>) {
        binding?.highlightBanners?.banners = items.map { it.toBannerHighlight(requireContext()) }
        // Banners hide when the list is empty, but the shared container is updated only in
        // showHighlightBadges.
        binding?.highlightBanners?.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
        binding?.highlightBanners?.highlightClickListener = highlightClickListener
        binding?.highlightBanners?.highlightCheckListener = highlightCheckListener
    }

    private fun showCompanies(
        companies: List<CompanyNewHome>,
        totals: Int
    ) {
        // Asks the view model for the member-get-member status on every full load.
        viewModel.getUpdatedMgmStatus()
        binding?.collapsingToolbar?.show()
        binding?.loadingView?.hide()
        binding?.scrollError.hide()
        binding?.rvCompanies.show()
        binding?.contentContainer.show()
        binding?.swipeRefresh?.isRefreshing = false
        hasCompanyList = true
        if (companies.isNotEmpty()) {
            // The offset is set absolutely here, unlike the addition in showCompaniesPage; an
            // empty result keeps the previous items and offset.
            viewModel.setPageOffset(companies.size + totals)
            companiesAdapter.updateCompanies(companies, true)
        }
        // Runs after the adapter update, so the counts reflect the list as now shown.
        viewModel.tracker.trackStoresLoaded(
            "home",
            companiesAdapter.itemCount,
            companiesAdapter.countOpenCompanies(),
            true,
        )
    }

    private fun openCompany(
        type: CompanyScreenType,
        uuid: String,
        origin: LaunchOrigin
    ) {
        companyLauncher.launch(
            requireActivity() as AppCompatActivity,
            CompanyArgs(uuid, type),
            origin,
        )
    }

    private fun positionLocation() {
        val locationTitle = LocationPreferences.locationName
        // With no stored location name, the location dialog opens on every resume until one is
        // saved.
        if (locationTitle != null) {
            binding?.txtLocation?.text = locationTitle
        } else {
            showLocationDialog()
        }
    }

    companion object
}
