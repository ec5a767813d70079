/*
 * Shows one product so the user can add it to the cart or edit a cart item. Launch extras go to
 * ProductAdditionViewModel, and the screen is redrawn through handleViewState each time the view
 * model's viewState emits. onCreate inflates the binding, reads the category, attaches the
 * observer and the click listeners, and only then calls readIntentExtras, which starts loading.
 * Size, additional and quantity callbacks update the view model first and then refresh the
 * add-to-cart button from the current cart item. Cart outcomes either finish with RESULT_OK, open
 * checkout, or open login.
 */
package br.com.jalvirel.gastro.modules.productaddition

import adapters.AdditionalItemsAdapter
import adapters.AdditionalsAdapter
import adapters.SizeProductsAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.models.DMCheckoutProduct
import br.com.jalvirel.gastro.models.ProductGroupStyle
import br.com.jalvirel.gastro.models.Sizes
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.login.LoginActivity
import br.com.jalvirel.gastro.utils.extensions.showDialog
import br.com.jalvirel.gastro.domain.model.AdditionalItem as Additional
import catalog.AdditionalGroup
import br.com.jalvirel.gastro.models.Products as Product
import app.checkout.CheckoutLauncher
import br.com.jalvirel.gastro.R
import databinding.ProductAdditionBinding
import br.com.jalvirel.gastro.R as DesignSystemR
import javax.inject.Inject
import timber.log.Timber
import app.ui.theme.ThemeColors
import app.util.calculateTotal
import app.util.formatMoney as formatPrice
import app.util.hide
import app.util.loadImage
import app.util.setAfterTextChangedListener as onTextChanged
import app.util.setButtonEnabled as setButtonState
import app.util.show
import br.com.jalvirel.gastro.modules.base.BaseActivity

/**
 * Serves as the listener for the size list and for the adapters that add or remove additionals, so
 * selections from those adapters come back here.
 */
class ProductAdditionActivity : BaseActivity(), SizeProductsAdapter.Listener,
    AdditionalsAdapter.AdditionalSelectedListener,
    AdditionalItemsAdapter.AdditionalRemovedListener {

    /**
     * Assigned first thing in onCreate; every other method reads it, so none may run before that.
     */
    private lateinit var _binding: ProductAdditionBinding
    private lateinit var sizeProductsAdapter: SizeProductsAdapter
    private val viewModel by viewModels<ProductAdditionViewModel>()
    /**
     * Stays 0 unless the launch intent carries extras; readIntentExtras then sets it from the
     * "productId" extra.
     */
    private var productId = 0
    /**
     * Set in onCreate before readIntentExtras, which hands it to the view model; addToCart also
     * receives it on each click.
     */
    private lateinit var category: String
    /**
     * Injected rather than built here; only launchCheckout uses it.
     */
    @Inject
    lateinit var checkoutLauncher: CheckoutLauncher

    /**
     * Each child of additionalsContainer is cast to BaseViewProductAdditional, so the container
     * must hold only those views. Each child receives the additional data plus a flag that is true
     * when the view model reports its id as not selected. A child whose lateinit state is not set
     * yet is skipped without logging.
     */
    private fun updateAdditionalViews(additionalsData: ArrayList<Additional>?) {
        for (i in 0 until _binding.additionalsContainer.childCount) {
            val child = _binding.additionalsContainer.getChildAt(i) as BaseViewProductAdditional
            try {
                child.updateAdditionals(additionalsData, !viewModel.isAdditionalSelected(child.getAdditionalId()))
            } catch (e: UninitializedPropertyAccessException) {
            }
        }
    }

    /**
     * Each of the four colours comes from the style when that string is non-null and from a fixed
     * resource otherwise, so a null style gives red original price, yellow promo text and
     * transparent backgrounds. Color.parseColor throws IllegalArgumentException for a string it
     * cannot read.
     */
    private fun applyStyleColors(style: ProductGroupStyle?) {
        if (style?.originalPriceColor != null) {
            _binding.tvOriginalPrice.setTextColor(Color.parseColor(style.originalPriceColor))
        } else {
            _binding.tvOriginalPrice.setTextColor(ContextCompat.getColor(this, DesignSystemR.color.dmRed_palette1))
        }
        if (style?.promoPriceColor != null) {
            _binding.tvPromoPrice.setTextColor(Color.parseColor(style.promoPriceColor))
        } else {
            _binding.tvPromoPrice.setTextColor(ContextCompat.getColor(this, DesignSystemR.color.dmYellow))
        }
        if (style?.promoPriceBackground != null) {
            _binding.tvPromoPrice.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(style.promoPriceBackground))
        } else {
            _binding.tvPromoPrice.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.transparent))
        }
        if (style?.originalPriceBackground != null) {
            _binding.tvOriginalPrice.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(style.originalPriceBackground))
        } else {
            _binding.tvOriginalPrice.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    /**
     * Every branch reads sizes.first(), so sizes must not be empty. Promo mode needs a non-zero
     * promoId and an originalPrice above 0. For example, promoId 5 with originalPrice 30f strikes
     * through 30 and shows the first size's price as the promo price. promoId 0 or null, or a
     * price of 0f, falls back to the regular label.
     */
    private fun updatePriceLabels(
        sizes: ArrayList<Sizes>,
        originalPrice: Float?,
        promoId: Int?,
    ) {
        if (promoId != null && promoId != 0 && originalPrice != null && originalPrice > 0) {
            _binding.tvRegularPrice.hide()
            _binding.layoutPromoPrice.show()
            // Assigns the strike-through flag so the original price reads as crossed out next to
            // the promo price.
            _binding.tvOriginalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            _binding.tvOriginalPrice.text = originalPrice.formatPrice().toString()
            _binding.tvPromoPrice.text = sizes.first().price?.formatPrice().toString()
        } else {
            _binding.tvRegularPrice.show()
            _binding.layoutPromoPrice.hide()
            // With several sizes the label says "from" the first size's price, formatted to two
            // decimals, so 12.5 becomes "12.50". A single size shows its formatted price.
            if (sizes.size > 1) {
                _binding.tvRegularPrice.text =
                    getString(R.string.price_from, "%1.2f".format(sizes.first().price ?: 0f))
            } else {
                _binding.tvRegularPrice.text = sizes.first().price?.formatPrice().toString()
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirming clears the cart and then
     * notifies the view model, in that order; pressing back runs the activity's own back handling.
     */
    private fun showDeleteCartDialog() {
        showDialog(
            title = R.string.delete_cart_title,
            okButtonText = R.string.delete_cart_message,
            cancelButtonText = R.string.delete_cart_confirm,
            lblConfirm = R.string.delete_cart_cancel,
            cancelable = false,
            onConfirmClick = {
                viewModel.clearCart()
                viewModel.onCartCleared()
            },
            onBackPressed = { onBackPressed() },
        )
    }

    /**
     * A non-null "is_edit" parcel means an existing cart item is being edited. The product is
     * loaded only when the intent has extras.
     */
    private fun readIntentExtras() {
        val checkoutProduct: DMCheckoutProduct? = intent.getParcelableExtra("is_edit")
        if (intent?.extras != null) {
            productId = intent!!.extras!!.getInt("productId")
            viewModel.loadProduct(productId, checkoutProduct)
        }
        viewModel.setCompany(intent.extras?.getParcelable<CompanyDM>("company"))

        // Promo and price extras are passed only for a new item. A missing Bundle key reads as 0
        // or 0f, and updatePriceLabels treats a promo id of 0 as no promotion.
        if (checkoutProduct == null) {
            viewModel.setPromoId(intent.extras?.getInt("promo_id"))
            viewModel.setOriginalPrice(intent.extras?.getFloat("original_price"))
            viewModel.setFirstPrice(intent.extras?.getFloat("first_price"))
        }
        viewModel.setStyle(intent.extras?.getParcelable<ProductGroupStyle>("style"))
        // A BRAND extra is written straight onto the current cart item, if there is one.
        intent.extras?.getString("BRAND")?.let {
            viewModel.cartItem.value?.brand = it
        }
        viewModel.setCategory(category)
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing checkout activity forward instead of
     * stacking a new one. RESULT_OK is set before this activity finishes, so the caller sees
     * success.
     */
    private fun launchCheckout() {
        val checkoutIntent = checkoutLauncher.createCheckoutIntent(this, Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        setResult(RESULT_OK)
        startActivity(checkoutIntent)
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_slide_out)
        finish()
    }

    /**
     * Fills the note field, the quantity (defaulting to 1 when no item is being edited) and the
     * additional views.
     */
    private fun updateCartSummary(
        observation: String?,
        additionalsData: ArrayList<Additional>?,
        style: ProductGroupStyle?,
    ) {
        _binding.edtObs.setText(observation ?: "")
        // Reads the quantity from checkoutProduct, not cartItem, so it reflects the item under
        // edit.
        _binding.tvQuantity.text = (viewModel.checkoutProduct?.quantity ?: 1).toString()
        updateAdditionalViews(additionalsData)
    }

    private fun canAddToCart() = viewModel.canAddToCart()

    /**
     * Runs on ItemAdded. The maxSelections argument receives the state's index field. Views in the
     * same group get setSelected(false) and then select(maxSelections); views in every other group
     * get setSelected(true). Views whose lateinit state is not ready are logged through Timber and
     * skipped.
     */
    private fun updateAdditionalSelection(
        groupId: String,
        maxSelections: Int,
        additional: Additional,
    ) {
        for (i in 0 until _binding.additionalsContainer.childCount) {
            try {
                val child = _binding.additionalsContainer.getChildAt(i) as BaseViewProductAdditional
                if (groupId == child.multipleAdapter.groupId) {
                    child.multipleAdapter.setSelected(false, additional)
                    child.select(maxSelections)
                } else {
                    child.multipleAdapter.setSelected(true, additional)
                }
            } catch (e: UninitializedPropertyAccessException) {
                Timber.e(e.message.toString())
            }
        }
    }

    /**
     * Runs on ItemRemoved and touches only views whose adapter group matches groupId. It marks the
     * additional as selectable again and reapplies the group limit. Views not yet initialised are
     * skipped silently.
     */
    private fun selectAdditionalsInGroup(
        groupId: String,
        maxSelections: Int,
        additional: Additional,
    ) {
        for (i in 0 until _binding.additionalsContainer.childCount) {
            val child = _binding.additionalsContainer.getChildAt(i) as BaseViewProductAdditional
            try {
                if (groupId == child.multipleAdapter.groupId) {
                    child.multipleAdapter.setSelected(true, additional)
                    child.select(maxSelections)
                }
            } catch (e: UninitializedPropertyAccessException) {
            }
        }
    }

    /**
     * Records a logged-out status tagged "menu" before opening login; this activity stays on the
     * back stack.
     */
    private fun goToLogin() {
        viewModel.tracker.trackLoginStatus(false, "menu")
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Both quantity buttons change the view model first and then read the quantity back from
     * cartItem. The decrement button is enabled only above 1, so going from 2 to 1 disables it.
     * cartItem must be non-null whenever these listeners fire.
     */
    private fun setupListeners() {
        _binding.btnIncrement.setOnClickListener {
            viewModel.incrementQuantity()
            _binding.tvQuantity.text = viewModel.cartItem.value!!.quantity.toString()
            _binding.btnDecrement.isEnabled = viewModel.cartItem.value!!.quantity > 1
            updateAddToCartButton(viewModel.checkoutProduct != null)
        }
        _binding.btnDecrement.setOnClickListener {
            viewModel.decrementQuantity()
            _binding.tvQuantity.text = viewModel.cartItem.value!!.quantity.toString()
            _binding.btnDecrement.isEnabled = viewModel.cartItem.value!!.quantity > 1
            updateAddToCartButton(viewModel.checkoutProduct != null)
        }
        _binding.btnAddCart.setOnClickListener { viewModel.addToCart(category) }
        // Every text change is written straight into the cart item's comment, so no separate save
        // step exists.
        _binding.edtObs.onTextChanged {
            viewModel.cartItem.value!!.comment = it
        }
    }

    /**
     * Requires non-null product.name and product.sizes.sizes, because both are force-unwrapped.
     */
    private fun bindProduct(product: Product, originalPrice: Float?, promoId: Int?, style: ProductGroupStyle?) {
        _binding.imgProduct.loadImage(product.image, R.mipmap.img_placeholder, true)
        _binding.tvProductName.text = product.name
        _binding.tvDescription.text = product.description
        // This provisional label is replaced by updatePriceLabels below whenever the size list is
        // non-null.
        _binding.tvRegularPrice.text = "A partir de R$ ${"%1.2f".format(product.sizes?.sizes?.get(0)?.price ?: 0f)}"
        setupToolbar(product.name!!)
        setupSizesList(product.sizes?.sizes!!)
        // The size hint stays visible unless there is exactly one size.
        if (product.sizes?.sizes?.size == 1) {
            _binding.tvSingleSizeHint.hide()
        }
        updateAddToCartButton(viewModel.checkoutProduct != null)
        product.sizes?.sizes?.apply {
            updatePriceLabels(this, originalPrice, promoId)
        }
        applyStyleColors(style)
    }

    /**
     * Views are appended, so callers must clear additionalsContainer first, as onSizeSelected
     * does. For a group with maxSelections 2, its first option is required if it has at least 2
     * items; maxSelections null or 0 makes no option required.
     */
    private fun bindAdditionals(additionals: ArrayList<AdditionalGroup>) {
        additionals.forEach { additional ->
            additional.options?.forEachIndexed { additionalIndex, item ->
                // Only the first option of a group with a positive maximum can be required
                val required = additional.maxSelections != null
                    && additional.maxSelections!! > 0
                    && (item.items?.size ?: 0) >= (additional.maxSelections ?: 0)
                    && additionalIndex == 0

                // Every option view receives the view model's current cart item, so cartItem must
                // be non-null here.
                val addViewProductAdditional = BaseViewProductAdditional(
                    context = this,
                    attrs = null,
                    cartItem = viewModel.cartItem.value!!,
                    additional = item,
                    additionalGroup = additional.name!!,
                    additionalId = item.id,
                    required = required,
                )
                _binding.additionalsContainer.addView(addViewProductAdditional)
            }
        }
        // The note field is revealed and filled from the edited item's comment, if any, and the
        // button total is recomputed after the views are built.
        setObservation(viewModel.checkoutProduct?.comment)
        updateAddToCartButton(viewModel.checkoutProduct != null)
    }

    /**
     * Observes with the activity as lifecycle owner, so LiveData delivers states only while it is
     * started and drops the observer when it is destroyed.
     */
    private fun observeViewState(viewModel: ProductAdditionViewModel) {
        viewModel.viewState.observe(this) { viewState ->
            handleViewState(viewState)
        }
    }

    /**
     * Each call builds a new adapter with this activity as its listener and lays the sizes out
     * vertically.
     */
    private fun setupSizesList(sizes: ArrayList<Sizes>?) {
        sizeProductsAdapter = SizeProductsAdapter(sizes, this)
        _binding.rvSizes.setHasFixedSize(true)
        _binding.rvSizes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        _binding.rvSizes.adapter = sizeProductsAdapter
        sizeProductsAdapter.notifyDataSetChanged()
    }

    /**
     * The observer is attached before readIntentExtras starts loading, so the first states reach
     * handleViewState.
     */
    private fun setupViewModel() {
        setViewModel(viewModel)
        observeViewState(viewModel)
    }

    /**
     * Offline errors open the no-internet dialog, other errors show a long toast, and an error
     * without a localized message shows nothing.
     */
    private fun showError(error: Throwable) {
        if (error is NoInternetConnectionException) {
            showNoInternetDialog()
        } else if (error.localizedMessage != null) {
            Toast.makeText(this, error.localizedMessage, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Always reveals the note field; null leaves the current text as it is. AdditionalsError
     * relies on this to show the field without additionals.
     */
    private fun setObservation(observation: String?) {
        _binding.layoutObservation.show()
        observation?.run {
            _binding.edtObs.setText(this)
        }
    }

    /**
     * The total comes from calculateTotal on the current cart item and is formatted to two
     * decimals, so 23.5 becomes "23.50". The editing flag switches between the update and add
     * labels, and the enabled state comes from the view model.
     */
    private fun updateAddToCartButton(editing: Boolean) {
        val total = calculateTotal(viewModel.cartItem.value!!)
        _binding.btnAddCart.text = getString(
            if (editing) R.string.update_cart_price else R.string.add_to_cart_price,
            "%1.2f".format(total),
        )
        val enabled = canAddToCart()
        _binding.btnAddCart.setButtonState(enabled, resources)
    }

    /**
     * Sets the toolbar's colour from the theme, installs it as the support action bar, and adds a
     * back arrow and the product name as title.
     */
    private fun setupToolbar(title: String) {
        with(_binding.includeToolbar.toolbar) {
            setBackgroundColor(ContextCompat.getColor(this@ProductAdditionActivity, ThemeColors.toolbarColor()))
            setSupportActionBar(_binding.includeToolbar.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
            supportActionBar?.title = title
        }
    }

    /**
     * ItemAdded and ItemRemoved pass the state's index as the group's maximum selections.
     */
    private fun handleViewState(viewState: ProductAdditionViewModel.ViewState) {
        when (viewState) {
            is ProductAdditionViewModel.ViewState.ProductLoaded -> bindProduct(viewState.product, viewState.originalPrice, viewState.promoId, viewState.style)
            is ProductAdditionViewModel.ViewState.ProductsError -> showError(viewState.error)
            is ProductAdditionViewModel.ViewState.AdditionalsLoaded -> bindAdditionals(viewState.additionals)
            is ProductAdditionViewModel.ViewState.AdditionalsError -> setObservation(null)
            is ProductAdditionViewModel.ViewState.ShowCartSelection -> showDeleteCartDialog()
            is ProductAdditionViewModel.ViewState.QuantityReached -> finishWithResult()
            is ProductAdditionViewModel.ViewState.QuantityBelowMin -> launchCheckout()
            is ProductAdditionViewModel.ViewState.LoginRequired -> goToLogin()
            is ProductAdditionViewModel.ViewState.ItemAdded -> updateAdditionalSelection(
                viewState.groupId,
                viewState.index,
                viewState.additional,
            )
            is ProductAdditionViewModel.ViewState.ItemRemoved -> selectAdditionalsInGroup(
                viewState.groupId,
                viewState.index,
                viewState.additional,
            )
            is ProductAdditionViewModel.ViewState.ShowAdditionalsDialog -> updateCartSummary(
                viewState.observation,
                viewState.additionals,
                viewState.style,
            )
        }
    }

    /**
     * The view model's size is updated first so bindAdditionals reads the new size's additionals.
     * Clearing the container prevents the previous size's views from remaining.
     */
    override fun onSizeSelected(size: Sizes) {
        viewModel.selectSize(size)
        sizeProductsAdapter.select(size)
        _binding.additionalsContainer.removeAllViews()
        bindAdditionals(viewModel.additionals)
    }

    /**
     * The button is refreshed right after selection so its total and enabled state follow the
     * change.
     */
    override fun onAdditionalSelected(additional: Additional) {
        viewModel.selectAdditional(additional)
        updateAddToCartButton(viewModel.checkoutProduct != null)
    }

    /**
     * Mirrors onAdditionalSelected: remove in the view model, then refresh the total and enabled
     * state.
     */
    override fun onAdditionalRemoved(additional: Additional) {
        viewModel.removeAdditional(additional)
        updateAddToCartButton(viewModel.checkoutProduct != null)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ProductAdditionBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        // Falls back to "Unknown" when the intent has no category extra.
        category = intent.getStringExtra("product_category") ?: "Unknown"
        setupViewModel()
        setupListeners()
        readIntentExtras()
    }
}
