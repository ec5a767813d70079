/*
 * Lets the user pick a checkout coupon from a list or type a code, with a view model doing the
 * loading, selection and validation. onCreate wires the views, sets up the observer and listeners,
 * then asks the view model for coupons for the company type in the intent. Each view state is
 * applied to the views by one handler. User actions in the list, the input and the buttons are
 * passed to the view model, and its answers come back as view states. The title text acts as the
 * apply button: it is enabled while input is accepted and disabled while loading.
 */
package br.com.jalvirel.gastro.modules.checkout.couponSelection

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.SingleError
import coupon5.CouponSelection
import app.ui.binding.FormBinding
import ui.dialog.DialogHelper
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.util.hide
import app.util.setAfterTextChangedListener
import app.util.show

class CouponSelectionActivity : CouponSelectionActivityBase() {

    /**
     * Shared with the base class through setViewModel in onCreate.
     */
    private val viewModel: CouponSelectionViewModel by viewModels()

    private lateinit var _binding: FormBinding

    /**
     * Clears the selection in both the view model and the list's adapter, so a confirm can't send
     * a stale coupon.
     */
    private fun resetSelection() {
        viewModel.clearSelectedCoupon()
        (_binding.optionsList.adapter as? CouponAdapter)?.clearSelection()
    }

    /**
     * Used when there are no coupons: the list content is hidden and the header shown. Whether a
     * code can still be applied depends on the flag.
     */
    private fun setManualAddingEnabled(manualAddingEnabled: Boolean) {
        _binding.contentGroup.hide()
        _binding.headerInclude.root.show()

        _binding.titleText.isEnabled = manualAddingEnabled
    }

    private fun showError(error: SingleError?) {
        // Keeps the server title unless it contains "Error". For example, "Error 500" falls back
        // to the default title. A null error or a null title also falls back, because the check
        // then yields false and the null goes to the elvis.
        val errorTitle = error?.title.takeUnless { it?.contains("Error") == true }
            ?: getString(StringIds.defaultErrorTitle)

        val errorMessage = error?.message ?: getString(StringIds.defaultErrorMessage)

        // Closes the loading dialog before the error dialog opens, and re-enables apply.
        hideLoading()

        DialogHelper.showErrorDialog(
            this,
            message = errorMessage,
            title = errorTitle,
            closeButtonText = StringIds.close
        )
    }

    private fun hideLoading() {
        _binding.titleText.isEnabled = true
        dismissDialog()
    }

    private fun showLoading() {
        _binding.titleText.isEnabled = false
        DialogHelper.showLoadingDialog(this)
    }

    /**
     * Builds a new adapter on each load, so any previous selection is dropped. Apply becomes
     * usable once a list exists.
     */
    private fun showCoupons(listCoupons: ArrayList<CouponSelection>) {
        _binding.titleText.isEnabled = true
        _binding.optionsList.apply {
            setHasFixedSize(true)
            adapter = CouponAdapter(listCoupons)
            layoutManager = LinearLayoutManager(
                this@CouponSelectionActivity,
                LinearLayoutManager.VERTICAL,
                false
            )

            val couponAdapter = adapter as CouponAdapter

            couponAdapter.setListener(object : CouponAdapter.CouponActionListener {
                override fun onRulesToggled(isEnable: Boolean) {
                    viewModel.trackRulesToggled(isEnable)
                }

                override fun onCouponRemoved() {
                    viewModel.trackCouponRemoved()
                }

                // The tap only goes to the view model. The row is marked in selectCoupon once a
                // CouponSelected state comes back.
                override fun onCouponSelected(item: CouponSelection, position: Int) {
                    viewModel.selectCoupon(item)
                }
            })
        }

        _binding.contentGroup.show()
        _binding.headerInclude.root.hide()
    }

    private fun closeScreen() {
        finish()
    }

    private fun applyCouponCode(code: String) {
        // onApplyClicked already filters out blank input, so this only guards other callers.
        if (code.isBlank()) return
    
        // A typed code that is already listed is selected from the list; otherwise it is sent as a new code
        val adapter = _binding.optionsList.adapter as? CouponAdapter
        // A null adapter gives a null position, so the code is sent as a new one.
        val matchedPosition = adapter?.findPositionByCode(code)
    
        // A negative position means the code isn't in the list.
        if (matchedPosition != null && matchedPosition >= 0) {
            _binding.optionsList.scrollToPosition(matchedPosition)
    
            val matchedCoupon = (_binding.optionsList.adapter as? CouponAdapter)?.getCouponAt(matchedPosition)
            matchedCoupon?.let { foundCoupon ->
                viewModel.submitCouponSelection(code, foundCoupon)
            }
        } else {
            // Sends the input field's current text, not the code argument. Both are the same text
            // when called from onApplyClicked.
            viewModel.submitCouponCode(_binding.edtCouponInput.text.toString())
        }
    }

    private fun selectCoupon(item: CouponSelection) {
        // Unchecking the manual switch fires onManualSwitchChanged(false) if it was checked, which
        // shows the confirm button again.
        _binding.optionRadio.isChecked = false
        (_binding.optionsList.adapter as? CouponAdapter)?.setSelectedCoupon(item)
    }

    private fun setupToolbar() {
        _binding.footerInclude.toolbar.apply {

            title = getString(StringIds.couponSelectionTitle)

            navigationIcon = ContextCompat.getDrawable(
                this@CouponSelectionActivity,
                DrawableIds.backArrow
            )

            // Must run after the toolbar is configured, so supportActionBar below refers to this
            // toolbar.
            setSupportActionBar(this)

            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }
    }

    private fun setupListeners() {
        _binding.edtCouponInput.setAfterTextChangedListener {
            // Clears a shown validation error as soon as the user edits the code.
            if (_binding.edtCouponInput.error.isNullOrBlank().not()) {
                _binding.edtCouponInput.error = null
            }
        }
        
        _binding.titleText.setOnClickListener {
            onApplyClicked()
        }
        
        _binding.optionRadio.setOnCheckedChangeListener { buttonView, isChecked ->
            onManualSwitchChanged(isChecked)
        }
        
        _binding.confirmButton.setOnClickListener { onConfirmClicked() }
        
        // Apply stays disabled until coupons load or a loading or error cycle ends.
        _binding.titleText.isEnabled = false
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is CouponSelectionViewModel.CouponViewState.DisplayEmptyCoupons -> setManualAddingEnabled(state.manualAddingEnabled)
                is CouponSelectionViewModel.CouponViewState.CouponsLoaded -> showCoupons(state.listCoupons)
                is CouponSelectionViewModel.CouponViewState.CouponValidated -> closeScreen()
                is CouponSelectionViewModel.CouponViewState.CouponSelected -> selectCoupon(state.selectedCoupon)
                is CouponSelectionViewModel.CouponViewState.ErrorState -> showError(state.error)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = FormBinding.inflate(layoutInflater)

        setContentView(_binding.root)

        setupToolbar()
        
        setViewModel(viewModel)
        
        observeViewState()

        setupListeners()

        // Read with the key exactly as written, and passed on even when it is null.
        val companyType = intent.getStringExtra("companyTpe")
        
        viewModel.getCouponList(companyType)
    }

    private fun onApplyClicked() {
        if (_binding.edtCouponInput.text.toString().isNotBlank()) {
            showLoading()
            applyCouponCode(_binding.edtCouponInput.text.toString())
        }
    }

    private fun onManualSwitchChanged(isChecked: Boolean) {
        // Manual entry and list selection exclude each other. Checking the switch drops the list
        // choice and hides confirm.
        if (isChecked) {
            resetSelection()
            _binding.confirmButton.hide()
        } else {
            _binding.confirmButton.show()
        }
    }

    private fun onConfirmClicked() {
        val couponAdapter = _binding.optionsList.adapter as? CouponAdapter
        // May pass null when there is no adapter or nothing is selected. The view model decides
        // how to treat that.
        viewModel.validateSelectedCoupon(couponAdapter?.getSelectedCoupon())
    }

    companion object
}
