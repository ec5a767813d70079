/*
 * Drives a company screen from view states observed on a view model shared with the activity.
 * Loading shows the frame and hides the pager. A failure shows retry content whose button asks the
 * view model to load again. A loaded company installs the pager adapter, attaches titled tabs,
 * colors them and logs tab selections. The binding exists only between onCreateView and
 * onDestroyView.
 */
package br.com.jalvirel.gastro.modules.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.HomePagerBinding
import app.util.hide
import app.util.makeInvisible
import app.util.show
import app.legacy.StringIds
import app.auth.support.ThemeManager

class MainCompanyFragment : CompanyFragmentBase() {

  private val viewModel: CompanyViewModel by activityViewModels()
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; this is
   * why every access below uses a safe call.
   */
  private var binding: HomePagerBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    setHasOptionsMenu(true)
    return HomePagerBinding.inflate(inflater, container, false)
      .also { bind ->
        binding = bind
      }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    observeViewState()
  }

  private fun observeViewState() {
    // Observing with viewLifecycleOwner ends the subscription with the view, so no state arrives
    // after onDestroyView has cleared the binding.
    viewModel.state.observe(viewLifecycleOwner) { state ->
      when (state) {
        is CompanyViewModel.ViewState.Loading -> {
          binding?.pager.makeInvisible()
          binding?.frame.show()
        }
        is CompanyViewModel.ViewState.CompanyLoadFailed -> {
          setupViews()
        }
        is CompanyViewModel.ViewState.CompanyLoaded -> bindCompany(state.companyResult)
        is CompanyViewModel.ViewState.ProductsLoaded -> binding?.tabs.show()
        is CompanyViewModel.ViewState.SearchResults -> binding?.tabs.hide()
        else -> {}
      }
    }
  }

  // Shows the retry content after the company failed to load
  private fun setupViews() {
    binding?.frame.hide()
    binding?.pager.makeInvisible()
    binding?.button?.setOnClickListener(::onRefreshClick)
    binding?.content.show()
  }

  private fun onRefreshClick(view: View?) {
    // This only requests a reload; the Loading state and then the loaded or failed state come back
    // through the observer in observeViewState.
    viewModel.loadCompany()
  }

  private fun bindCompany(company: CompanyDM) {
    binding?.content.hide()
    binding?.frame.hide()

    // Each CompanyLoaded state installs a new adapter, and the mediator below titles tabs for the
    // adapter's positions 0 and 1.
    binding?.pager?.adapter = CompanyPagerAdapter(this, company)
    binding?.tabs?.let { tabLayout ->
      binding?.pager?.let { viewPager ->
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
      }
    }
    binding?.tabs?.setBackgroundColor(
      ContextCompat.getColor(requireContext(), ThemeManager.getBlackoutColor())
    )
    binding?.tabs?.setSelectedTabIndicatorColor(
      ContextCompat.getColor(requireContext(), ThemeManager.storeBlackoutColor)
    )
    binding?.tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Logs the selected tab's visible text; if the fragment has no activity, the event name
        // falls back to an empty string.
        viewModel.loginManager().trackEventLegacy(
          activity?.getString(StringIds.tabSelectedEvent) ?: "",
          mapOf(
            "tab" to (tab?.text ?: "")
          )
        )
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {}
      override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
    binding?.pager.show()
  }

  private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
    // Position 0 gets the menu title, and any other position gets the reviews title; the adapter
    // only produces position 1 besides 0.
    val title = if (position == 0) getString(StringIds.menuTabTitle) else getString(StringIds.reviewsTabTitle)
    tab.text = title
  }
}
