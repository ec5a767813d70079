/*
 * Lets the user edit the FilterNewHome held in selectedFilter through a radius seek bar, a sort
 * radio group and five selection lists, then saves it through FilterViewModel. onViewCreated takes
 * the current filter from the view model, sets up the seek bar and radio group from it, and asks
 * the view model to load options. The observed filterState then either fills the lists with loaded
 * options (fillOutView) or swaps in a selected filter; both paths end in updateSelections, which
 * copies selectedFilter into the widgets. Applying runs the reverse path: the apply helpers read
 * the widgets back into selectedFilter before it is saved and the home screen is shown, while
 * reset saves a fresh FilterNewHome instead.
 */
package br.com.jalvirel.gastro.modules.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.api2.FiltersResponse
import home.filter.sheet.BaseFragment
import br.com.jalvirel.gastro.data.remote.model.CategoryResponse
import br.com.jalvirel.gastro.data.remote.model.CompanyBadgeResponse
import br.com.jalvirel.gastro.data.remote.model.PaymentMethodNewFilterResponse
import br.com.jalvirel.gastro.models.FilterNewHome
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.utils.extensions.showConfirmDialog
import br.com.jalvirel.gastro.utils.views.CheckBoxLinearLayout
import common.DisplayName
import app.ui.binding.FilterSheetBinding
import app.filter.NamedImage
import app.auth.support.FilterPreferences
import br.com.jalvirel.gastro.R
import app.util.formatDistance

class FilterFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so code
     * that runs after the view is gone does nothing.
     */
    private var binding: FilterSheetBinding? = null

    private val viewModel by viewModels<FilterViewModel>()

    /**
     * Assigned in onViewCreated from the view model and replaced when a FilterHomeSelected state
     * arrives; the apply helpers mutate this same object before it is saved.
     */
    lateinit var selectedFilter: FilterNewHome

    /**
     * Kept so showCards can dismiss an open payment dialog before showing another, leaving at most
     * one on screen.
     */
    private var dialog: AlertDialog? = null

    // Whether the payment list holds a delivery group at position 0; fillOutView skips an empty one.
    private var hasDeliveryGroup = true

    /**
     * Entry of the order-type list: toString yields the label, or an empty string when name is
     * null, and tag holds the value that applyServiceType and updateSelections compare.
     */
    class FilterItem2(private val name: String? = null, val tag: String? = null){
        override fun toString(): String {
            return name ?: ""
        }
    }

    private fun onResetClick(view: View) {
        resetFilters()
    }

    /**
     * Observe the view state and decide what to do next.
     */
    private fun observeViewState(viewModel: FilterViewModel) {
        // LiveData delivers to this observer only while the view lifecycle is at least started,
        // which comes after onViewCreated has assigned selectedFilter.
        viewModel.filterState.observe(viewLifecycleOwner, Observer { handleViewState(it) })
    }

    private fun showCards(
        cards: ArrayList<PaymentMethodNewFilterResponse>,
        currentSelected: ArrayList<PaymentMethodNewFilterResponse>,
        function: (selectedItems: ArrayList<PaymentMethodNewFilterResponse>) -> Unit,
        cancelSelection: () -> Unit
    ) {
        // The checkbox layout gets every card of the group plus the current selection; on confirm
        // its mCards is passed to the callback as the new selection, while the negative button and
        // dismissing both call cancelSelection. If the activity is not an AppCompatActivity no
        // dialog is shown and dialog becomes null.
        val checkBoxLinearLayout = CheckBoxLinearLayout(hostContextOrNull()!!, cards, currentSelected)
        dialog?.dismiss()
        dialog =
            (requireActivity() as? AppCompatActivity)?.showConfirmDialog(
                customView = checkBoxLinearLayout,
                titleRes = R.string.select_method,
                positiveButton = R.string.select,
                negativeButton = R.string.move2_cancel,
                onPositiveClick = { function(checkBoxLinearLayout.mCards) },
                onNegativeClick = { cancelSelection() },
                onCancel = { cancelSelection() },
                cancelable = true
            )
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            title = resources.getString(R.string.filters_toolbar_title)
            (activity as AppCompatActivity).setSupportActionBar(binding?.toolbar)
            navigationIcon = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.arrow_back
            )
            // The navigation arrow hands off to the activity's back handling.
            setNavigationOnClickListener { onBackClick(it) }
        }
    }

    /**
     * Back press callback
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Updates the selections
     */
    private fun updateSelections() {
        // Builds one selected-item group per payment section in the delivery-then-online order
        // that fillOutView uses for subItems; dropping index 0 when there is no delivery group
        // keeps the indices aligned, so online selections then sit at 0.
        binding?.filterList5?.apply {
            val list = ArrayList<ArrayList<Any>>()
            list.add(
                ArrayList(
                    selectedFilter.paymentMethods?.delivery ?: emptyList()
                )
            )
            list.add(
                ArrayList(
                    selectedFilter.paymentMethods?.online ?: emptyList()
                )
            )

            if (!hasDeliveryGroup) list.removeAt(0)
            subItemSelected = list
        }

        // Type entries are matched by their string form against the stored selectedCategory.
        binding?.filterList3?.selectWhere { item ->
            selectedFilter.selectedCategory ==  item.toString()
        }

        // Categories and badges are matched by name rather than identity, so freshly loaded
        // objects still show as selected.
        binding?.filterList2?.selectWhere { item ->
            selectedFilter.categories?.any { it.name == (item as CategoryResponse).name } ?: false
        }

        binding?.filterList?.selectWhere { item ->
            selectedFilter.badges?.any { it.name == (item as CompanyBadgeResponse).name } ?: false
        }

        // Order type matches on tag; when "ALL" is stored no entry carries that tag, so nothing is
        // selected.
        binding?.filterList4?.selectWhere { item ->
            selectedFilter.orderType ==  (item as FilterItem2).tag
        }

    }

    private fun handleViewState(viewState: FilterViewModel.FilterState) {
        // Loaded options rebuild the lists; a selected filter only replaces selectedFilter and
        // reselects, and a null filterHome is ignored.
        if (viewState is FilterViewModel.FilterState.FiltersLoaded) {
            fillOutView(viewState.filters)
        } else if (viewState is FilterViewModel.FilterState.FilterHomeSelected) {
            viewState.filterHome?.let { onFiltersLoaded(it) }
        }
    }

    private fun applyCompanyBadges() {
        val list = ArrayList<CompanyBadgeResponse>()
        // No selection, or no view, yields an empty list, which clears the badges on the filter
        // rather than leaving them as they were.
        binding?.filterList?.getSelectedItems()?.let {
            list.addAll(it.map { item ->
                item as CompanyBadgeResponse
            })
        }
        selectedFilter.badges = list
    }

    private fun applyCategories() {
        val list = ArrayList<CategoryResponse>()
        // Same rule as the badges: nothing selected stores an empty category list.
        binding?.filterList2?.getSelectedItems()?.let {
            list.addAll(it.map { item ->
                item as CategoryResponse
            })
        }
        selectedFilter.categories = list
    }

    private fun applySelectedRegion() {
        val selectedType = (binding?.filterList3?.getSelectedItem() as? NamedImage)
        selectedFilter.selectedCategory = selectedType?.name ?: "Todos"
    }

    private fun applyServiceType() {
        val selectedItem = (binding?.filterList4?.getSelectedItem() as? FilterItem2)
        // Only one item can be selected, so both flags are never true together; the else branch
        // covers no selection or an unknown tag, e.g. nothing picked gives "ALL".
        val isPickup = selectedItem?.tag == "PICKUP"
        val isDelivery = selectedItem?.tag == "DELIVERY"
        val orderType = when {
            isPickup && !isDelivery -> "PICKUP"
            isDelivery && !isPickup -> "DELIVERY"
            else -> "ALL"
        }
        selectedFilter.orderType = orderType
    }

    private fun applyPaymentMethods() {

        // Position 0 is read as delivery and position 1 as online, the order updateSelections
        // writes them; without a delivery group, online is at 0. A null paymentMethods leaves both
        // unchanged.
        val list = binding?.filterList5?.subItemSelected
        val deliverySelected = (if (hasDeliveryGroup) list?.getOrNull(0) else null) ?: emptyList()
        val onlineSelected = list?.getOrNull(if (hasDeliveryGroup) 1 else 0) ?: emptyList()

        selectedFilter.paymentMethods?.delivery = ArrayList(deliverySelected.map {
            item-> item as PaymentMethodNewFilterResponse
        })

        selectedFilter.paymentMethods?.online = ArrayList(onlineSelected.map {
            item-> item as PaymentMethodNewFilterResponse
        })
    }

    /**
     * Reset button was clicked
     */
    private fun resetFilters() {
        // A new FilterNewHome replaces the stored filter entirely; nothing from selectedFilter or
        // the seek bar is kept.
        val filters = FilterNewHome()
        viewModel.saveSelectedFilters(filters)

        (hostContextOrNull() as CoreActivity).showHomeFragment()
    }

    /**
     * Fill out the views with the filters
     */
    private fun fillOutView(filters: FiltersResponse) {

        // The payment list is hidden only when both the delivery and online groups are null or
        // empty.
        binding?.filterList5?.visibility =
            if ((filters.paymentMethods?.delivery.isNullOrEmpty() && filters.paymentMethods?.online.isNullOrEmpty())) View.GONE else View.VISIBLE

        val list = ArrayList<DisplayName>()
        // Labels and sub-item groups below are added under identical emptiness checks, so label i
        // describes group i; e.g. with only online methods there is one label and one group, both
        // at 0.
        hasDeliveryGroup = !filters.paymentMethods?.delivery.isNullOrEmpty()
        if(!filters.paymentMethods?.delivery.isNullOrEmpty()){
            list.add(
                DisplayName(
                    getString(R.string.select_delivery_payment_method)
                )
            )
        }

        if(!filters.paymentMethods?.online.isNullOrEmpty()){
            list.add(
                DisplayName(
                    getString(R.string.select_online_payment_method)
                )
            )
        }

        binding?.filterList5?.selectionItems = list

        val subItems = ArrayList<List<Any>>()

        if(!filters.paymentMethods?.delivery.isNullOrEmpty()){
            subItems.add( filters.paymentMethods?.delivery ?: emptyList() )
        }

        if(!filters.paymentMethods?.online.isNullOrEmpty()){
            subItems.add(filters.paymentMethods?.online ?: emptyList())
        }

        binding?.filterList5?.subItems = subItems

        // When the list asks to choose within a group, its items and current selection are cast to
        // payment methods and shown in a checkbox dialog.
        binding?.filterList5?.onShowSubItemsSelection = { items, currentSelected, updateSelection, cancelSelection ->
            showCards(
                ArrayList(items.map { item-> item as PaymentMethodNewFilterResponse }),
                ArrayList(currentSelected.map { item-> item as PaymentMethodNewFilterResponse }),
                updateSelection,
                cancelSelection
            )
        }

        // Types and categories are hidden only when null, so an empty list keeps them visible;
        // badges hide on null or empty.
        binding?.filterList3?.visibility = if (filters.types == null) View.GONE else View.VISIBLE
        binding?.filterList3?.selectionItems = filters.types

        binding?.filterList2?.visibility = if (filters.categories == null) View.GONE else View.VISIBLE
        binding?.filterList2?.selectionItems = filters.categories

        binding?.filterList?.visibility = if (!filters.badges.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding?.filterList?.selectionItems = filters.badges

        // The order-type list always offers these two fixed entries, and its visibility depends
        // only on the view model's flag.
        binding?.filterList4?.selectionItems =
            arrayListOf(
                FilterItem2(
                    getString(R.string.home_delivery_filter2),
                    "DELIVERY"
                ),
                FilterItem2(
                    getString(R.string.home_pickup_filter2),
                    "PICKUP"
                )
            )

        binding?.filterList4?.visibility =
            if (viewModel.isDeliveryTypeFilterEnabled()) View.VISIBLE else View.GONE


        // Runs last so every list already holds its new items before the choices in selectedFilter
        // are marked.
        updateSelections()
    }

    private fun onFiltersLoaded(filters: FilterNewHome) {
        selectedFilter = filters
        updateSelections()
    }

    /**
     * Apply the filters
     */
    private fun applyFilters(): Boolean {
        val bundle = Bundle()
        // With no button checked, sortBy keeps its previous value.
        when (binding?.radioGroup?.getCheckedRadioButtonId()) {
            R.id.radioButton -> selectedFilter.sortBy = "delivery_time"
            R.id.radioButton4 -> selectedFilter.sortBy = "distance"
            R.id.radioButton5 -> selectedFilter.sortBy = "-score"
        }

        val integer = selectedFilter.radius
        // When the chosen radius differs from preferedSearchRange2, a non-null radius is written
        // to preferedSearchRange.
        if (integer != FilterPreferences.preferedSearchRange2) {
            selectedFilter.radius?.apply { FilterPreferences.preferedSearchRange = this }
            bundle.putBoolean("REFRESH_SEARCH", true)
        }

        // Each helper overwrites its fields of selectedFilter from the widgets, so analytics and
        // saving below see the user's choices.
        applyPaymentMethods()
        applyServiceType()
        applySelectedRegion()
        applyCategories()
        applyCompanyBadges()


        viewModel.homeAnalytics.apply {
            applyFilter(selectedFilter)
            // Analytics reports "distance" when no sort order was ever set.
            trackOrderSelected(selectedFilter.sortBy ?: "distance")
        }

        viewModel.saveSelectedFilters(selectedFilter)
        (hostContextOrNull() as CoreActivity).showHomeFragment()
        return true
    }

    /**
     * Setup the apply and reset listeners
     */
    private fun setupListeners() {
        binding?.apply {
            button.setOnClickListener { onApplyClick(it) }
            subtitle.setOnClickListener { onResetClick(it) }
        }
    }

    private fun onApplyClick(view: View?) {
        applyFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        attachViewModel(viewModel)
        observeViewState(viewModel)

        selectedFilter = viewModel.filterHome

        setupListeners()

        // The label shows the stored radius before the user touches the seek bar.
        selectedFilter.radius?.apply {
            binding?.label?.text =
                context?.let { it.formatDistance(this, false) }
        }

        selectedFilter.radius?.apply {
            // Inverse of the listener's mapping; e.g. 15000 gives 15000 / 1000 / 5 = 3, so
            // progress 2. Integer division rounds down, so 12000 gives progress 1. The listener is
            // attached afterwards, so this assignment does not rewrite radius.
            val fl = this / 1000 / 5
            binding?.seekBar?.apply {
                progress = fl - 1
            }
        }

        binding?.seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each step is 5 km starting at 5 km: progress 0 gives 5000 and progress 3 gives
                // 20000, and the label is refreshed to match.
                selectedFilter.radius = (1 + progress) * 5000
                selectedFilter.radius?.apply {
                    binding?.label?.text =
                        context?.let { it.formatDistance(this, false) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        // A null or unknown sortBy leaves the group's existing check as it is.
        when (selectedFilter.sortBy) {
            "delivery_time" -> binding?.radioGroup?.setCheckedRadioButton(R.id.radioButton)
            "distance" -> binding?.radioGroup?.setCheckedRadioButton(R.id.radioButton4)
            "-score" -> binding?.radioGroup?.setCheckedRadioButton(R.id.radioButton5)
        }

        // Called last, once selectedFilter and the listeners exist, because the state it produces
        // drives fillOutView and updateSelections.
        viewModel.loadFilters()
    }
}
