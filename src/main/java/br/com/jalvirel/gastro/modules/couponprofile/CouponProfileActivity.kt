/*
 * Shows the coupons from CouponProfileViewModel as a pull-to-refresh list, or an empty header when
 * there are none. onCreate observes viewState before asking for coupons, so the first state is not
 * missed. renderViewState then picks the path: Loaded builds a fresh adapter, Updated feeds the
 * existing one and RefreshComplete stops the spinner.
 */
package br.com.jalvirel.gastro.modules.couponprofile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import coupon5.CouponProfile
import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg
import app.ui.binding.ListRefreshBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.company.listing.LanriFenNavigator
import app.company.listing.LaunchLanriFenArgs
import app.company.listing.LaunchOrigin
import app.legacy.StringIds
import app.util.hide
import app.util.show

class CouponProfileActivity : CouponProfileActivityBase(), CouponAdapter.OnCouponClickListener {

    @Inject
    lateinit var lanriFenLauncher: LanriFenNavigator<LanriFenArg.CompanyIdArg>

    private val viewModel: CouponProfileViewModel by viewModels()
    private lateinit var binding: ListRefreshBinding

    /**
     * A non-empty list builds a new adapter on every Loaded state. An empty list only switches to
     * the header.
     */
    private fun showCoupons(listCoupons: ArrayList<CouponProfile>) {
        if (listCoupons.isNotEmpty()) {
            showLoading()
            setupOrderList(listCoupons)
        } else {
            showEmpty()
        }
    }

    /**
     * The safe cast makes this a no-op when no CouponAdapter is set yet, for example if Updated
     * comes before any non-empty Loaded.
     */
    private fun updateCoupons(listCoupons: ArrayList<CouponProfile>) {
        (binding.itemsList.adapter as? CouponAdapter)?.updateCoupons(listCoupons, false)
    }

    private fun setupToolbar() {
        binding.footerInclude.toolbar.run {
            setTitle(
                StringIds.couponProfileTitle
            )
        }

        setSupportActionBar(binding.footerInclude.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun observeViewState(viewModel: CouponProfileViewModel) {
        viewModel.viewState.observe(this, Observer { viewState ->
            renderViewState(viewState)
        })
    }

    /**
     * isUnfilteredMode is read once here, so a change to the remote flag or the company id only
     * shows after the next Loaded state. The cast holds because showCoupons passes an ArrayList.
     */
    private fun setupOrderList(itens: List<CouponProfile>) {
        lifecycleScope.launch {
            binding.itemsList.run {
                setHasFixedSize(true)
                adapter =
                    CouponAdapter(
                        itens as ArrayList<CouponProfile>,
                        this.resources,
                        viewModel.isUnfilteredMode,
                        this@CouponProfileActivity
                    )
                layoutManager = LinearLayoutManager(this@CouponProfileActivity, LinearLayoutManager.VERTICAL, false)
            }
        }
    }

    // Shows the coupon list with pull-to-refresh and hides the empty view
    private fun showLoading() {
        binding.refreshLayout.show()
        // getCoupons emits RefreshComplete at its start, so the spinner clears when the reload
        // begins, not when it ends.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.headerInclude.root.hide()
    }

    private fun showEmpty() {
        binding.refreshLayout.hide()
        binding.headerInclude.root.show()
    }

    private fun renderViewState(viewState: CouponProfileViewModel.ViewState) {
        when (viewState) {
            is CouponProfileViewModel.ViewState.Empty -> showEmpty()
            is CouponProfileViewModel.ViewState.Loaded -> showCoupons(viewState.coupons)
            is CouponProfileViewModel.ViewState.Updated -> updateCoupons(viewState.coupons)
            is CouponProfileViewModel.ViewState.RefreshComplete -> binding.refreshLayout.isRefreshing = false
            is CouponProfileViewModel.ViewState.CouponCount -> trackCouponCount(viewState.count)
        }
    }

    private fun setupObservers() {
        setViewModel(viewModel)
        observeViewState(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListRefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupObservers()
        setupToolbar()
        // A missing extra gives null, which the view model requests as an empty company id.
        viewModel.getCoupons(intent.getStringExtra("companyId"))
    }

    /**
     * coupon.id becomes the company filter and coupon.code the title. position is not used.
     */
    override fun onCouponClick(coupon: CouponProfile, position: Int) {
        lanriFenLauncher.navigate(
            context = this,
            arg = LaunchLanriFenArgs(
                filter = LanriFenArg.CompanyIdArg(id = coupon.id),
                launchOrigin = LaunchOrigin.CouponCompanies,
                title = coupon.code
            )
        )
    }

    /**
     * With no "origin" extra, or an empty one, nothing is tracked here. The view model has already
     * tracked the count under "profile".
     */
    fun trackCouponCount(count: Int) {
        val origin: String? = intent.getStringExtra("origin")
        if (!origin.isNullOrEmpty()) {
            viewModel.analyticsTracker.trackCouponsViewed(origin, count)
        }
    }

}
