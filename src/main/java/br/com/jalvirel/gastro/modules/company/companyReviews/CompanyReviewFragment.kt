/*
 * Shows a company's header and its list of reviews on one screen. It takes the company from the
 * fragment arguments and the delivery options and review state from a view model shared with the
 * host activity. When the view is created, the header is bound first, then the state is observed,
 * and then reviews are requested. A loaded review list fills a vertical list; an empty list shows
 * a placeholder message instead.
 */
package br.com.jalvirel.gastro.modules.company.companyReviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.support.ThemeManager
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.ui.binding.CompanyListBinding
import app.util.hide
import app.util.show
import br.com.jalvirel.gastro.models.company.AvailableDelivery
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.models.evaluation.EvaluationDM
import br.com.jalvirel.gastro.modules.company.CompanyViewModel
import evaluation.ui.EvaluationsAdapter

class CompanyReviewFragment : Fragment() {
    /**
     * Read lazily from the "company" argument; when it is absent the header is simply left
     * unbound.
     */
    private val company: CompanyDM? by lazy {
        arguments?.getParcelable("company")
    }
    /**
     * Scoped to the activity, so this fragment sees the same instance, including its delivery
     * data, as other screens of that activity.
     */
    private val viewModel: CompanyViewModel by activityViewModels()
    /**
     * Read from the view model on first access, which happens in bindCompany after the view
     * exists; later changes in the view model are not picked up.
     */
    private val deliveryInfo: AvailableDelivery? by lazy {
        viewModel.availableDelivery
    }
    /**
     * Only non-null between onCreateView and onDestroyView, which is why every access uses a safe
     * call.
     */
    private var binding: CompanyListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompanyListBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        company?.let { bindCompany(it) }
        observeViewState()
        viewModel.loadReviews()
        // Resolves the colour resource chosen by ThemeManager for the current theme and paints the
        // header with it.
        applyBackground()
    }

    private fun applyBackground() {
        binding?.header?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                ThemeManager.storeBlackoutColorOrWhite(true)
            )
        )
    }

    private fun observeViewState() {
        // Tied to viewLifecycleOwner so updates stop arriving once the view, and the binding, is
        // gone.
        viewModel.state.observe(viewLifecycleOwner, { viewState ->
            renderState(viewState)
        })
    }

    private fun renderState(viewState: CompanyViewModel.ViewState) {
        // Only ReviewsLoaded changes the screen; every other state is ignored here.
        when (viewState) {
            is CompanyViewModel.ViewState.ReviewsLoaded -> showReviews(
                viewState.reviews
            )
            else -> {
            }
        }
    }

    private fun showReviews(reviews: List<EvaluationDM>) {
        // A non-empty list gets a fresh vertical layout manager and adapter each time it is
        // rendered.
        if (reviews.isNotEmpty()) {
            binding?.list?.let {
                it.setHasFixedSize(false)
                it.layoutManager =
                    LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                it.adapter =
                    EvaluationsAdapter(
                        reviews
                    )
                it.show()
            }
        } else {
            showEmptyState()
        }
    }

    private fun bindCompany(dm: CompanyDM) {
        binding?.header?.bindCompany(dm)
        // This runs after bindCompany above because the header's bindDelivery reads the company
        // set there.
        deliveryInfo?.let { binding?.header?.bindDelivery(it) }

    }

    private fun showEmptyState() {
        binding?.emptyView?.setContent(
            DrawableIds.emptyReviews,
            StringIds.emptyReviewsTitle,
            StringIds.emptyReviewsMessage
        )
        binding?.list.hide()
        binding?.emptyView.show()
    }
}
