/*
 * Shows one company's menu. On view creation it binds the header from the parcelable company
 * argument, asks the activity-scoped CompanyViewModel to load the catalog and delivery info, and
 * renders each ViewState the view model emits. A loaded menu builds a ProductsAdapter and keeps
 * the category tabs and list scrolling in step in both directions. Search and product states reuse
 * that adapter, so their lists only change after a menu has been shown. The cart shortcut is
 * rebuilt from the view model's cart on every resume. Taps on the header, the cart shortcut and
 * the coupon banner go to the activity, the view model and the injected launcher.
 */
package br.com.jalvirel.gastro.modules.company.companyMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import br.com.jalvirel.gastro.models.Products
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.company.CompanyViewModel
import app.ui.binding.CompanyScreenBinding
import design.DimenIds
import javax.inject.Inject
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.company.listing.CompanyLauncher2
import app.company.listing.LaunchOrigin2
import app.util2.setPaddings
import app.auth.support.ThemeManager
import app.util.addTabSelectedListener
import app.util.hide
import app.util.makeInvisible
import app.util.show

class CompanyMenuFragment : CompanyMenuFragmentBase() {

    /**
     * activityViewModels shares one instance with the host activity, so state and cart outlive
     * this fragment's view.
     */
    private val viewModel: CompanyViewModel by activityViewModels()
    /**
     * Read lazily on first access; null when there are no arguments or no "company" entry, and
     * then the header stays unbound and both loads get an empty id.
     */
    private val company by lazy { arguments?.getParcelable<CompanyDM>("company") }

    /**
     * Must be injected before a coupon banner tap reaches onCouponBannerClick, or the lateinit
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var couponListingLauncher: CompanyLauncher2

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so callbacks
     * arriving without a view do nothing.
     */
    private var binding: CompanyScreenBinding? = null

    private var headerAlpha: Float = 1f

    //Fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = CompanyScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy, since a fragment on the back stack can outlive its
        // view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shortcut reflects the shared cart after returning from
        // another screen.
        updateCartVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewState()
        bindCompanyHeader()
        applyBackgroundColors()
    }

    //Utils

    private fun applyBackgroundColors() {

        binding?.apply {
            // All three views get the same colour: storeBlackoutColorOrWhite(true) yields a colour
            // resource id that ContextCompat resolves against the current context.
            appBar.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutColorOrWhite(true)
                )
            )
            container.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutColorOrWhite(true)
                )
            )
            companyHeader.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutColorOrWhite(true)
                )
            )
        }
    }

    private fun observeViewState() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a fresh one.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            renderViewState(state)
        }
    }

    private fun bindCompanyHeader() {
        // The header is bound only when the argument parcel holds a company.
        company?.let { binding?.companyHeader?.bindCompany(it) }
        // A tap on the header opens the store's info.
        binding?.companyHeader?.setOnClickListener { (activity as? CompanyActivity)?.showCompanyInfo() }
        // Both loads run on each onViewCreated, so a view recreated from the back stack loads
        // again.
        viewModel.loadCatalog(company?.id ?: "")
        viewModel.loadDeliveryInfo(company?.id ?: "")
    }

    private fun renderViewState(state: CompanyViewModel.ViewState) {
        // Any state not listed falls into the empty else branch and changes nothing.
        when (state) {
            is CompanyViewModel.ViewState.MenuLoaded -> showCategorizedProducts(
                categories = state.categories,
                products = state.products
            )

            is CompanyViewModel.ViewState.CouponsLoaded -> showCouponBanner(state.coupons)
            is CompanyViewModel.ViewState.DeliveryLoaded -> updateDelivery(state.info)
            is CompanyViewModel.ViewState.ProductsLoaded -> showProductResults(state.productsList)
            is CompanyViewModel.ViewState.Failure -> showError(StringIds.location_not_identified)
            is CompanyViewModel.ViewState.SearchResults -> showSearchResults(state.results)
            is CompanyViewModel.ViewState.SendToCheckout -> {
                // Guarda o subtotal do carrinho atual (0 quando não há carrinho)
                headerAlpha = viewModel.cart?.subtotal?.toFloat() ?: 0f
            }

            else -> {}
        }
    }

    /**
     * Mostra produtos agregados em abas por categoria.
     *
     * @param categories lista de categorias como strings.
     * @param products lista de produtos da empresa.
     */
    private fun showCategorizedProducts(categories: List<String>, products: List<Products>) {
        // A new adapter is created on every MenuLoaded; its item listener forwards taps to the
        // view model.
        val productsAdapter = ProductsAdapter(products).apply {
            setListener(object : ProductsAdapter.OnItemClickListener {
                override fun onItemClick(product: Products) {
                    viewModel.onProductSelected(product)
                }
            })
        }

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.list?.layoutManager = layoutManager
        binding?.list?.adapter = productsAdapter

        configTabsAndListScroll(categories, productsAdapter, layoutManager)
        binding?.emptyView.hide()
    }

    private fun showSearchResults(results: ArrayList<Products>?) {
        // Search hides the header, coupon banner and tabs so only the result list or the empty
        // view remains.
        binding?.container.makeInvisible()
        binding?.companyHeader.hide()
        binding?.headerBinding?.root.hide()
        binding?.tabs.hide()
        // A null or empty result shows the empty view with resultado_para as its description.
        if (!results.isNullOrEmpty()) {
            // Reuses the adapter set by showCategorizedProducts; if none is set, the safe cast
            // gives null and the list is shown unchanged.
            val productsAdapter = binding?.list?.adapter as? ProductsAdapter
            productsAdapter?.updateProducts(results)
            binding?.list.show()
            binding?.emptyView.hide()
        } else {
            showError(StringIds.resultado_para)
        }
    }

    private fun showProductResults(products: List<Products>) {
        if (products.isNotEmpty()) {
            val productsAdapter = binding?.list?.adapter as? ProductsAdapter
            productsAdapter?.updateProducts(products as ArrayList<Products>)
            binding?.list.show()
        } else {
            showError(StringIds.location_not_identified)
        }

        // Restores every view that showSearchResults hid.
        binding?.container.show()
        binding?.companyHeader.show()
        binding?.headerBinding?.root.show()
        binding?.tabs.show()
        binding?.emptyView.hide()
    }

    /**
     * Exibe a view de carrinho com base nos i-temsno Carrinho.
     */
    private fun updateCartVisibility() {
        // Starts from hidden, with setPaddings() called without arguments, so the shortcut
        // reappears only when the cart currently has items.
        binding?.cartShortcut.hide()
        binding?.list?.let { it.setPaddings() }

        // A null cart or null/empty itemQuantities leaves the shortcut hidden.
        viewModel.cart?.itemQuantities.let { items ->
            if (!items.isNullOrEmpty() == true) setupCartShortcut()
        }
    }

    private fun setupCartShortcut() {
        binding?.cartShortcut?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                ThemeManager.getBlackoutColor()
            )
        )
        binding?.cartShortcut?.setOnClickListener(::onCartClick)
        binding?.list?.let {
            // Adds margin_huge of bottom padding to the list only while the shortcut is set up.
            it.setPaddings(bottom = resources.getDimensionPixelSize(DimenIds.margin_huge))
        }
        binding?.cartShortcut.show()
    }

    private fun onCartClick(view: View) {
        // The checkout decision stays in the view model; its outcome arrives as a SendToCheckout
        // state.
        viewModel.onCheckoutClicked()
    }

    /**
     * Configura a lista de produtos para sincronizar com as abas de categorias.
     *
     * Atualiza a aba selecionada e rola a lista quando uma aba é clicada.
     *
     * @param categories lista de categorias como títulos.
     * @param products adapter da lista de produtos.
     * @param layoutManager gerenciador de layout para controle de scroll.
     */
    private fun configTabsAndListScroll(
        categories: List<String>,
        products: ProductsAdapter,
        layoutManager: LinearLayoutManager
    ) {
        binding?.list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only while a fling is settling, not during a drag or when idle.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    val firstProductPosition =
                        layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
                    val firstProductName = products.getProductName(firstProductPosition)
                    // indexOf gives -1 when the name is not a category; getTabAt(-1) returns null,
                    // so no tab is selected.
                    val firstProductCategoryPosition = categories.indexOf(firstProductName)
                    binding?.tabs?.getTabAt(firstProductCategoryPosition)?.select()
                }
            }
        })

        // The first colour is for unselected tabs, the second for the selected one.
        binding?.tabs?.setTabTextColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeManager.defaultColor
            ),
            ContextCompat.getColor(
                requireContext(),
                ThemeManager.storeBlackoutAltColor
            )
        )

        // One tab per category, added in list order after any tabs already present.
        categories.forEach { title ->
            binding?.tabs?.addTab(binding?.tabs?.newTab()?.setText(title)!!)
        }
        binding?.tabs.addTabSelectedListener { tab ->
            val tabProductTitle = tab?.text.toString()
            val firstProductName = products.getProductName(layoutManager.findFirstVisibleItemPosition())
            val lastProductName = products.getProductName(layoutManager.findLastVisibleItemPosition())

            // Example: if the first visible row's name is "Drinks" and the "Drinks" tab is
            // selected, shouldScroll is true and the list does not move. A selection made by the
            // scroll listener above therefore doesn't trigger a jump.
            val shouldScroll = tabProductTitle == firstProductName || tabProductTitle == lastProductName

            if (shouldScroll) return@addTabSelectedListener

            // scrollToPositionWithOffset with offset 0 puts the row for this title at the top of
            // the list.
            val position: Int = products.indexOfTitle(tab?.text.toString())
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Atualiza o visual para mostrar atributos de entrega.
     *
     * @param entregas objeto com entrega.
     */
    private fun updateDelivery(entregas: AvailableDelivery) {
        binding?.companyHeader?.bindDelivery(entregas)
    }

    /**
     * The title and image stay fixed; only the description changes per caller.
     */
    private fun showError(@StringRes errorMessage: Int) {
        binding?.list.hide()
        binding?.tabs.hide()

        binding?.emptyView?.setContent(
            imgId = DrawableIds.empty_list,
            titleId = StringIds.nao_consegui_localizar,
            description = errorMessage
        )
        binding?.emptyView.show()
    }

    /**
     * Exibe a banner de cupons se o número de cupons for maior que zero.
     *
     * @param number número de cupons disponíveis.
     */
    private fun showCouponBanner(number: Int) {
        // A count of zero or below hides the banner instead of showing it.
        if (number > 0) {
            binding?.headerBinding?.iconOne?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutTextColor
                )
            )
            binding?.headerBinding?.iconTwo?.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutTextColor
                )
            )
            binding?.headerBinding?.textTwo?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    ThemeManager.storeBlackoutAltColor
                )
            )

            // The count is passed as a string into the cupons_ativos format.
            binding?.headerBinding?.textOne?.text = getString(StringIds.cupons_ativos, number.toString())
            // The root is shown first, then gets the click listener.
            val view = binding?.headerBinding?.root.also { it.show() }
            view?.setOnClickListener(::onCouponBannerClick)
        } else {
            binding?.headerBinding?.root.hide()
        }
    }

    private fun onCouponBannerClick(view: View) {
        // requireActivity throws if the fragment is detached; the cast throws ClassCastException
        // if the host is not an AppCompatActivity.
        val activity = (requireActivity() as AppCompatActivity)
        // companyUuid and title are passed as null when the fragment has no company argument.
        couponListingLauncher.launch(
            activity = activity,
            companyUuid = company?.id,
            title = company?.name,
            launchOrigin = LaunchOrigin2.Company
        )
    }
}
