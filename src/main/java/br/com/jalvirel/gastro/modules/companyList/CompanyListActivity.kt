/*
 * Shows a vertical, paged list of stores with an optional discount highlight, driven by
 * CompanyListViewModel. onCreate inflates the binding, copies search parameters from the intent
 * extras into the view model, builds the adapter and layout manager, then starts the first load
 * with the refresh spinner on. The view model answers through viewState, and renderState maps each
 * state to one screen layout: a fresh list, an appended page, or one of three empty or error
 * layouts. The activity and view model share the paging offset: a full load sets it, each appended
 * page adds to it, and scrolling near the end asks for more. Tapping a store records the view and
 * launches that store with a UTM.
 */
package br.com.jalvirel.gastro.modules.companyList

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attribution.UtmStorage
import app.auth.support.ThemeManager
import app.company.badge.toModel
import app.company.CompanyNewHome
import app.company.listing.CompanyLaunch
import app.company.listing.LaunchOrigin
import app.company.listing.TrackedCompanyLauncher
import app.company3.CompanyType
import app.home.company.CompanyListAdapter
import app.legacy.DrawableIds
import app.remoteconfig.ConfigStore
import app.ui.binding.HighlightsBinding
import app.util.hide
import app.util.show
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.models.FilterNewHome
import coupon3.CouponType
import colors.ColorIds
import javax.inject.Inject

/**
 * Registers itself as the adapter's click listener, so every store tap arrives in onCompanyClick.
 */
class CompanyListActivity : CompanyListActivityBase(), CompanyListAdapter.CompanyClickListener {

    /**
     * Obtained through viewModels(), so it outlives configuration changes; offset, source,
     * searchText and the filter are kept on it.
     */
    private val viewModelDelegate: CompanyListViewModel by viewModels()
    @Inject lateinit var companyLauncher: TrackedCompanyLauncher 
    @Inject lateinit var utmStorage: UtmStorage
    @Inject lateinit var remoteConfigProvider: ConfigStore
    /**
     * Assigned first in onCreate; every other method reads it, so none of them may run before
     * that.
     */
    private lateinit var _binding: HighlightsBinding
    /**
     * Created in initAdapters, which must run before setupRecyclerView or this lateinit access
     * throws.
     */
    private lateinit var companiesAdapter: CompanyListAdapter 

    /**
     * Also read by the scroll listener to find the last visible row.
     */
    private lateinit var companieslayoutManager: LinearLayoutManager
    private lateinit var horizontalLayoutManager: LinearLayoutManager 
    private fun openUrl(url: String) {
        val finalUrl = if (url.startsWith("https://") || url.startsWith("http://")) url else "http://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
        startActivity(intent)
    }

    /**
     * Used when the view model reports no user location: it offers the button that closes the
     * screen, hides the retry text and stops the spinner.
     */
    private fun showNoCompaniesState() {
        _binding.itemsList.visibility = View.GONE
        _binding.contentFrame.visibility = View.VISIBLE
        _binding.countText.visibility = View.GONE
        _binding.subtitleText.visibility = View.GONE
        _binding.priceText.visibility = View.VISIBLE
        _binding.coverImage.setImageResource(DrawableIds.emptyState)
        _binding.footerText.text = "Ops, Desculpe :("
        _binding.emptyText.text = "Nenhuma das lojas que separamos para você\nestá disponível."
        _binding.refreshLayout.isRefreshing = false
        _binding.coverImage.visibility = View.VISIBLE
        _binding.footerText.visibility = View.VISIBLE
        _binding.emptyText.visibility = View.VISIBLE
        _binding.titleText.visibility = View.GONE
    }

    /**
     * Same layout as the no-location state, except that the retry text is shown and the close
     * button is hidden.
     */
    private fun showErrorState() {
        _binding.itemsList.visibility = View.GONE
        _binding.contentFrame.visibility = View.VISIBLE
        _binding.countText.visibility = View.VISIBLE
        _binding.subtitleText.visibility = View.GONE
        _binding.priceText.visibility = View.GONE
        _binding.coverImage.setImageResource(DrawableIds.emptyState)
        _binding.footerText.text = "Ops, Desculpe :("
        _binding.emptyText.text = "Nenhuma das lojas que separamos para você\nestá disponível."
        _binding.refreshLayout.isRefreshing = false
        _binding.coverImage.visibility = View.VISIBLE
        _binding.footerText.visibility = View.VISIBLE
        _binding.emptyText.visibility = View.VISIBLE
        _binding.titleText.visibility = View.GONE
    }

    /**
     * Differs from the no-location state only in the message telling the user that no store
     * matched the criteria.
     */
    private fun showFilterEmptyState() {
        _binding.itemsList.visibility = View.GONE
        _binding.contentFrame.visibility = View.VISIBLE
        _binding.countText.visibility = View.GONE
        _binding.subtitleText.visibility = View.GONE
        _binding.priceText.visibility = View.VISIBLE
        _binding.coverImage.setImageResource(DrawableIds.emptyState)
        _binding.footerText.text = "Ops, Desculpe :("
        _binding.emptyText.text = "Infelizmente não encontramos lojas\ncom os critérios específicos na sua região."
        _binding.refreshLayout.isRefreshing = false
        _binding.coverImage.visibility = View.VISIBLE
        _binding.footerText.visibility = View.VISIBLE
        _binding.emptyText.visibility = View.VISIBLE
        _binding.titleText.visibility = View.GONE
    }

    private fun navigateToCompany(
        companyUUID: String,
        companyType: CompanyType,
        origin: LaunchOrigin,
    ) {
        // Only attach an origin UTM when none is stored yet
        val utm = utmStorage.getUtm() ?: UtmStorage.Utm(origin.name)
        // The fallback UTM is built from the origin enum's name.
        companyLauncher.launchTracked(
            context = this,
            company = CompanyLaunch(
                id = companyUUID,
                type = companyType,
            ),
            launchOrigin = origin,
            utm = utm,
        )
    }

    private fun readIntentExtras() {
        // With no extras, the view model's fields keep their current values; onStoreListOpened
        // still runs either way.
        intent.extras?.let { extras ->
            viewModelDelegate.lastSearch = extras.getString("url").toString()
            viewModelDelegate.source = extras.getString("origin").toString()
            viewModelDelegate.setFilter(extras.getSerializable("FILTERS") as FilterNewHome?)
            // The title extra takes priority over "name"; both missing leaves searchText null,
            // which later selects the default toolbar title.
            viewModelDelegate.searchText = extras.getString(TITLE_KEY) ?: extras.getString("name")
            // Defaults to false when the caller did not pass the flag.
            viewModelDelegate.forceDefaultSearch = extras.getBoolean(USE_COMPANIES_ENDPOINT_KEY, false)
        }
        viewModelDelegate.onStoreListOpened()
    }

    private fun setupRecyclerView() {
        _binding.itemsList.adapter = companiesAdapter
        _binding.itemsList.layoutManager = companieslayoutManager
        _binding.itemsList.setHasFixedSize(true)

        binding_addScrollListener()

        _binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                ColorIds.refreshIndicator,
            ),
        )
        // A pull-to-refresh reloads from the start, so the result arrives as a full load that
        // resets the offset.
        _binding.refreshLayout.setOnRefreshListener { loadCompanies() }
    }

    private fun binding_addScrollListener() {
        _binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Checks run only while the list is dragging or settling, not when it comes to
                // rest.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // Request the next page once the last visible item is within four of the end
                    val lastVisible = companieslayoutManager.findLastVisibleItemPosition()
                    // With 20 items the threshold is 16, so a last visible position of 16 through
                    // 19 requests another page.
                    val totalCount = recyclerView.adapter?.itemCount?.minus(4)

                    if (lastVisible >= totalCount!!) {
                        // The spinner stays on until an appended page or FinishCompanies state
                        // turns it off.
                        _binding.refreshLayout.isRefreshing = true
                        viewModelDelegate.getMoreCompanies()
                    }
                }
            }
        })
    }

    private fun setupToolbar() {
        _binding.includedFooter.toolbar.setTitle(
            (if (viewModelDelegate.searchText.isNullOrEmpty()) {
                defaultTitle
            } else {
                viewModelDelegate.searchText
            }).toString(),
        )
        setSupportActionBar(_binding.includedFooter.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun loadCompanies() {
        viewModelDelegate.refreshCompanies()
    }

    private fun initAdapters() {
        // The adapter starts empty; rows are only added later through updateCompanies.
        val emptyList = mutableListOf<CompanyNewHome>()
        companiesAdapter = CompanyListAdapter(
            companies = emptyList,
            listener = this,
            resources = this.resources,
            remoteConfigProvider = remoteConfigProvider,
        )
        companieslayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        horizontalLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setupClickListeners() {
        // The retry text reloads the whole list and shows the spinner while it waits.
        _binding.countText.setOnClickListener {
            _binding.refreshLayout.isRefreshing = true
            loadCompanies()
        }
        // The URL comes from the view model's remote config value and goes through openUrl's
        // scheme fix.
        _binding.subtitleText.setOnClickListener { openUrl(viewModelDelegate.getRemoteConfigString()) }
        _binding.priceText.setOnClickListener { finish() }
    }

    private fun applyToolbarColor() {
        // On API 23 and up the blackout colour is always applied; below that, only the dark theme
        // changes the toolbar, and a light theme leaves its background as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _binding.includedFooter.toolbar.setBackgroundColor(resources.getColor(ThemeManager.getBlackoutColor(), null))
        } else if (ThemeManager.isDarkTheme) {
            _binding.includedFooter.toolbar.setBackgroundColor(resources.getColor(ColorIds.toolbarDark))
        }
    }

    private fun setupObserverViewState(viewModel: CompanyListViewModel) {
        // Observation is bound to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.viewState.observe(this) { viewState ->
            renderState(viewState)
        }
    }

    private fun showBadgeAndCompanies(badge: CompanyBadgeResponse?, companies: List<CompanyNewHome>?) {
        bindHighlight(badge)
        _binding.itemsList.show()
        _binding.contentFrame.hide()
        _binding.coverImage.hide()
        _binding.footerText.hide()
        _binding.emptyText.hide()
        _binding.refreshLayout.isRefreshing = false
        _binding.subtitleText.hide()
        _binding.countText.hide()
        _binding.priceText.hide()

        // An empty or null list still switches to the list layout but leaves the offset and
        // adapter unchanged.
        if (!companies.isNullOrEmpty()) {
            // Assigned, not added: a full load restarts paging, so 20 companies set the offset to
            // 20.
            viewModelDelegate.offset = companies.size
            companiesAdapter.updateCompanies(companies, isRefreshOrNewCompany = true)
        }
    }

    private fun bindHighlight(badge: CompanyBadgeResponse?) {
        // A null badge, or one whose conversion yields null, hides the whole highlight area and
        // title.
        val highlight = badge?.toModel(this)
        if (highlight != null) {
            // Percentage coupons show the banner and fixed-value coupons show the badge; any other
            // type hides both while the frame and title stay visible.
            _binding.highlightBanner.isVisible = highlight.type == CouponType.PercentageType
            _binding.highlightBadge.isVisible = highlight.type == CouponType.FixedValueType
            _binding.highlightBadge.disclaimer = highlight.disclaimer
            _binding.highlightBanner.description = highlight.description
            _binding.highlightBanner.highlight = highlight
            _binding.bannerFrame.show()
            _binding.titleText.show()
        } else {
            _binding.highlightBadge.hide()
            _binding.highlightBanner.hide()
            _binding.bannerFrame.hide()
            _binding.titleText.hide()
        }
    }

    /**
     * Unlike a full load, this leaves the banner, title and retry text as they are.
     */
    private fun appendCompanies(companies: List<CompanyNewHome>?) {
        _binding.itemsList.show()
        _binding.contentFrame.hide()
        _binding.coverImage.hide()
        _binding.footerText.hide()
        _binding.emptyText.hide()
        _binding.subtitleText.hide()
        _binding.priceText.hide()
        _binding.refreshLayout.isRefreshing = false

        if (!companies.isNullOrEmpty()) {
            // Adds to the offset, so 20 loaded plus a page of 10 gives 30.
            viewModelDelegate.offset += companies.size
            // isRefreshOrNewCompany false asks the adapter to extend its list instead of replacing
            // it.
            companiesAdapter.updateCompanies(companies, isRefreshOrNewCompany = false)
        }
    }

    private fun renderState(viewState: CompanyListViewModel.ViewState) {
        when (viewState) {
            is CompanyListViewModel.ViewState.CompaniesLoadedState ->
                showBadgeAndCompanies(viewState.badge, viewState.companies)
            is CompanyListViewModel.ViewState.CompaniesAppendedState ->
                appendCompanies(viewState.companies)
            is CompanyListViewModel.ViewState.FinishCompanies ->
                _binding.refreshLayout.isRefreshing = false
            is CompanyListViewModel.ViewState.EmptyUserLocation -> showNoCompaniesState()
            is CompanyListViewModel.ViewState.EmptyCompanies -> showFilterEmptyState()
            is CompanyListViewModel.ViewState.NoInternetConnection -> showErrorState()
        }
    }

    override fun onCompanyClick(company: CompanyNewHome, position: Int) {
        // Tracking happens before navigation, with the adapter position the tap came from.
        viewModelDelegate.trackCompanyView(company, position)
        navigateToCompany(
            companyUUID = company.uuid!!,
            companyType = CompanyType.fromValue(company.partnerIntegration),
            origin = LaunchOrigin.parse(viewModelDelegate.source),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = HighlightsBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        setViewModel(viewModelDelegate)
        // The observer is registered before extras are read and the first load is requested, so it
        // is already in place when the view model first reports a state.
        setupObserverViewState(viewModelDelegate)
        readIntentExtras()
        setupToolbar()
        // Must precede setupRecyclerView, which attaches the adapter and layout manager created
        // here.
        initAdapters()
        setupRecyclerView()
        setupClickListeners()

        // The spinner is turned on by hand because calling loadCompanies directly does not trigger
        // the refresh listener.
        _binding.refreshLayout.isRefreshing = true
        loadCompanies()
        applyToolbarColor()
    }

    companion object {
        /**
         * Public getters expose the private extra keys so other screens can build intents that
         * readIntentExtras understands.
         */
        val titleKey: String
            get() = TITLE_KEY

        val useCompaniesEndpointKey: String
            get() = USE_COMPANIES_ENDPOINT_KEY

        private var defaultTitle: String = "Lojas"
        private val USE_COMPANIES_ENDPOINT_KEY = "USE_COMPANIES_ENDPOINT"
        private val TITLE_KEY = "title"
    }
}
