/*
 * Shows one company's catalog. It reads the company id and flags from the launching intent and
 * asks CompanyViewModel to load that company. It then reacts to each ViewState from the view
 * model's state LiveData by opening the info, product detail, checkout or login screen, or by
 * showing a dialog. The toolbar search view sends queries to the view model and hides the other
 * menu items while it is expanded. handleIntent sets origin and hasFilters, and showCompanyInfo
 * reuses them later.
 */
package br.com.jalvirel.gastro.modules.company

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityCompanyBinding
import br.com.jalvirel.gastro.models.Products
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.company.companyInfo.CompanyInfoActivity
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import app.checkout.CheckoutLauncher
import compat.SearchViewIds
import app.deeplink.product.ProductLauncher
import app.legacy.MipmapIds
import app.legacy.StringIds
import app.legacy.ViewIds
import app.auth.support.ThemeManager
import app.toast.MessageToast
import app.util.hide

class CompanyActivity : CompanyActivityBase() {
    companion object

    /**
     * Inflated in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityCompanyBinding
    private val viewModel: CompanyViewModel by viewModels()
    /**
     * Rewritten by handleIntent for every intent and defaults to "Unknown". showCompanyInfo reads
     * it, so it must not be called before onCreate has run handleIntent.
     */
    lateinit var origin: String
    private var hasFilters: Boolean = false
    /**
     * Neither launcher is assigned in this class. Each must be set before openCheckout or
     * openProductDetail runs, or the lateinit access throws.
     */
    lateinit var checkoutLauncher: CheckoutLauncher
    lateinit var productMenuLauncher: ProductLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCompanyBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        setupToolbar()
        // The observer is registered here, before handleIntent requests the first load, so the
        // load's results have somewhere to go.
        initViewModel()
        // Passing false means the first intent always triggers a load when it carries a company
        // id.
        handleIntent(intent, false)
    }

    private fun setupToolbar() {
        _binding.toolbarLayout.toolbar.setBackgroundColor(ContextCompat.getColor(this, ThemeManager.getBlackoutColor())
        )
        setSupportActionBar(_binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MipmapIds.companyMenu, menu)

        val searchItem = menu.findItem(ViewIds.searchItem)
        // The safe cast means that if the action view is not a SearchView, search setup and the
        // visibility listeners are all skipped.
        val searchView = searchItem?.actionView as? SearchView

        searchView?.let {
            val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
            setupSearchView(it, searchManager)
        }

        // Expanding the search hides every other menu item so the query field has room. The search
        // item itself stays visible.
        searchView?.setOnSearchClickListener {
            setOtherItemsVisible(menu, searchItem, false)
        }

        searchView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // Detaching from the window is used as the collapse signal. It asks the view model to
            // show products again and makes the other menu items visible again.
            override fun onViewDetachedFromWindow(v: View) {
                viewModel.showProducts()
                setOtherItemsVisible(menu, searchItem, true)
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    private fun showConfirmationDialog() {
        val title = getString(StringIds.deliveryUnavailableTitle)
        val message = getString(StringIds.deliveryUnavailableMessage)

        // The error is tracked before the message is shown.
        viewModel.loginManager().trackErrorShown(message)

        MessageToast(this, title, message)
    }

    private fun openLogin() {
        viewModel.loginManager().trackLoginStatus(false, "cart")
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun showOfflineDialogIfNeeded(online: Boolean) {
        // When online is true this does nothing.
        if (!online) {
            showConfirmDialog(
                titleRes = StringIds.offlineHeaderMessage,
                positiveButton = StringIds.offlineButton,
                negativeButton = StringIds.offlineAltButton,
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
    }

    private fun handleIntent(intent: Intent?, isNewIntent: Boolean) {
        // All three extras are read on every call, so a reused activity picks up the new origin
        // and filter flag even when it then returns early.
        origin = intent?.getStringExtra("origin") ?: "Unknown"
        hasFilters = intent?.getBooleanExtra("HAS_FILTERS", false) ?: false
        val companyId = intent?.getStringExtra("EXTRA_COMPANY_ID")

        // A new intent for the company already shown does not reload it
        if (isNewIntent && viewModel.companyDM?.id == companyId) {
            return
        } else {
            // An intent without EXTRA_COMPANY_ID never starts a load.
            if (companyId != null) {
                viewModel.loadCompany(companyId, origin, hasFilters)
            }
        }
    }

    private fun openCheckout() {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing checkout activity forward instead of
        // stacking a new one.
        val intent = checkoutLauncher.createCheckoutIntent(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("flag", true)
        startActivity(intent)
    }

    /** Opens the store's info (its header's tap). */
    fun showCompanyInfo() = viewModel.showCompany(origin, hasFilters)

    private fun openCompanyInfo(company: CompanyDM, deliveryInfo: AvailableDelivery?) {
        val intent = Intent(this, CompanyInfoActivity::class.java)
        intent.putExtra("company", company)
        intent.putExtra("delivery_info", deliveryInfo)
        startActivity(intent)
    }

    private fun openProductDetail(product: Products, company: CompanyDM?) {
        if (company != null) {
            // Only an explicit true counts as online. A null or false isOnline shows the offline
            // dialog instead of opening the product. A null company does nothing.
            if (company.isOnline == true) {
                val intent = productMenuLauncher.createIntent(
                    this,
                    ProductLauncher.ProductTarget.WithId(
                        product.id ?: 0,
                        product.name,
                        company.id,
                        company.name
                    )
                )
                intent.putExtra("BRAND", product.brand)
                intent.putExtra("company", company)
                intent.putExtra("promo_id", product.promoId)
                intent.putExtra("original_price", product.originalPrice)
                intent.putExtra("first_price", product.price)
                intent.putExtra("style", product.style)
                intent.putExtra("product_category", product.category)
                startActivity(intent)
            } else {
                showConfirmDialog(
                    titleRes = StringIds.offlineHeaderMessage,
                    positiveButton = StringIds.offlineButton,
                    negativeButton = StringIds.offlineAltButton,
                )
            }
        }
    }

    private fun setupSearchView(
        searchView: SearchView,
        searchManager: SearchManager
    ) {
        val searchIcon = searchView.findViewById<View>(SearchViewIds.searchIcon) as? ImageView

        with(searchView) {
            setIconifiedByDefault(true)
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is treated as an empty string.
                    val text = newText ?: ""
                    searchIcon?.hide()

                    // While typing, only queries longer than three characters search. For example,
                    // "pizz" triggers a search but "piz" does not. Submitting searches at any
                    // length, even an empty one.
                    if (text.length > 3) {
                        viewModel.searchProducts(text)
                    }

                    // Returning false leaves the SearchView's own default handling in place for
                    // both change and submit.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    viewModel.searchProducts(query ?: "")
                    return false
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.cartItem -> {
                // The view model decides the next step, which arrives back through the observer as
                // SendToCheckout or LoginRequired.
                viewModel.onCheckoutClicked()
                false
            }

            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                false
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun setOtherItemsVisible(menu: Menu, exception: MenuItem, visible: Boolean) {
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Every item except the one passed as the exception is toggled, so the search item's
            // own visibility is never changed here.
            if (item != exception) item.isVisible = visible
        }
    }

    private fun initViewModel() {
        setViewModel(viewModel)
        setupObserverViewState()
    }

    private fun setupObserverViewState() {
        viewModel.state.observe(this) { viewState ->
            when (viewState) {
                is CompanyViewModel.ViewState.CompanyLoaded -> {
                    supportActionBar?.setTitle(viewState.companyResult.name)
                    // A null isOnline counts as offline and shows the offline dialog.
                    showOfflineDialogIfNeeded(viewState.companyResult.isOnline == true)
                }

                is CompanyViewModel.ViewState.CompanyShown -> {
                    openCompanyInfo(viewState.company, viewState.info)
                }

                is CompanyViewModel.ViewState.ProductSelected -> {
                    openProductDetail(viewState.product, viewState.company)
                }

                is CompanyViewModel.ViewState.SendToCheckout -> {
                    openCheckout()
                }

                is CompanyViewModel.ViewState.LoginRequired -> {
                    openLogin()
                }

                is CompanyViewModel.ViewState.DeliveryLoaded -> {
                    // Only an explicit false shows the unavailable message. A null available value
                    // shows nothing.
                    if (viewState.info.available == false) {
                        showConfirmationDialog()
                    }
                }

                else -> {}
            }
        }
    }
}
