/*
 * Drives the legacy product screen in stages. loadProduct fetches the product on an io thread and,
 * on success, chains loadAdditionals, and each result is posted to viewState on the main thread.
 * The setters and the size, quantity and additional methods then edit the single DMCheckoutProduct
 * held in cartItem in place. addToCart checks guest access and the cart's company, then runs a
 * coroutine that either replaces the edited line in the cart or sets a new line's quantity.
 * clearCart stores its job so that onCartCleared can wait for the clearing before adding again.
 */
package br.com.jalvirel.gastro.modules.productaddition

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.HomeAnalytics
import app.cart.defaults.CartRepository
import app.error.events.ErrorEventListener
import app.order3.CartItem
import app.order3.CartUtm
import app.order3.ItemCategory
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import auth.AuthState
import br.com.jalvirel.gastro.domain.model.AdditionalItem
import br.com.jalvirel.gastro.models.DMCheckoutItem
import br.com.jalvirel.gastro.models.DMCheckoutProduct
import br.com.jalvirel.gastro.models.ProductGroupStyle
import br.com.jalvirel.gastro.models.Products
import br.com.jalvirel.gastro.models.Sizes
import br.com.jalvirel.gastro.models.company.newCompany.CompanyDM
import br.com.jalvirel.gastro.modules.base.BaseViewModel
import catalog.AdditionalGroup
import catalog.priceFor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import usecase.GetProductsUseCase

/**
 * The legacy product screen: loads a product and its additionals, builds the cart item
 * ([cartItem]: size, additionals, quantity, observation) and puts it into the cart, or, when
 * [checkoutProduct] is given, replaces that cart line.
 */
class ProductAdditionViewModel(
    private val getProductsUseCase: GetProductsUseCase,
    private val cartRepository: CartRepository,
    private val authState: AuthState,
    logHelper: ErrorEventListener,
    remoteEventTracker: HomeAnalytics,
) : BaseViewModel(logHelper, remoteEventTracker) {

    /**
     * Each state is a one-shot outcome posted to viewState. ItemRemoved serves both for an
     * additional refused because its group is full and for one the user removed.
     */
    sealed class ViewState {
        data class ProductLoaded(
            val product: Products,
            val originalPrice: Float?,
            val promoId: Int?,
            val style: ProductGroupStyle?,
        ) : ViewState()
        data class ProductsError(val error: Throwable) : ViewState()
        data class AdditionalsLoaded(val additionals: ArrayList<AdditionalGroup>) : ViewState()
        data class AdditionalsError(val error: Throwable) : ViewState()
        /** The cart holds another company's items: the screen asks whether to clear it. */
        object ShowCartSelection : ViewState()
        /** A new item went into the cart: the screen closes. */
        object QuantityReached : ViewState()
        /** An edited cart line was replaced: the screen goes back to checkout. */
        object QuantityBelowMin : ViewState()
        /**
         * Posted by addToCart when guest access is not allowed, before the cart is read.
         */
        object LoginRequired : ViewState()
        /** [additional] was chosen in the group [groupId], which takes at most [index] items. */
        data class ItemAdded(val groupId: String, val index: Int, val additional: AdditionalItem) : ViewState()
        /** [additional] is not (or no longer) chosen in the group [groupId]. */
        data class ItemRemoved(val groupId: String, val index: Int, val additional: AdditionalItem) : ViewState()
        /** The edited cart line's observation and additionals, to show on the loaded product. */
        data class ShowAdditionalsDialog(
            val observation: String?,
            val additionals: ArrayList<AdditionalItem>?,
            val style: ProductGroupStyle?,
        ) : ViewState()
    }

    val viewState = MutableLiveData<ViewState>()
    /**
     * Starts at quantity 1, the floor that decrementQuantity keeps.
     */
    val cartItem = MutableLiveData(DMCheckoutProduct(quantity = 1))
    val tracker: HomeAnalytics get() = remoteEventTracker

    var checkoutProduct: DMCheckoutProduct? = null
        private set
    var additionals = ArrayList<AdditionalGroup>()
        private set

    private var product: Products? = null
    private var company: CompanyDM? = null
    private var category: String? = null
    /**
     * The edited cart line as it was on entry, converted once. addToCart looks it up by equality
     * in the cart to find the index to replace.
     */
    private var editedLine: ProductOrder? = null
    private val requests = CompositeDisposable()
    /**
     * Kept so that onCartCleared can wait for the clearing coroutine before adding.
     */
    private var clearing: Job? = null

    /**
     * When editing, cartItem becomes the given cart product itself, so values set on the earlier
     * item before this call are lost. The product id is then written onto whichever item is
     * current.
     */
    fun loadProduct(productId: Int, checkoutProduct: DMCheckoutProduct?) {
        this.checkoutProduct = checkoutProduct
        checkoutProduct?.let {
            editedLine = it.toProductOrder()
            cartItem.value = it
        }
        cartItem.value!!.id = productId
        // Loading stays on across both requests. Only a product error or loadAdditionals'
        // doFinally turns it off.
        baseState.value = BaseState.Loading(true)
        requests.add(
            getProductsUseCase.getProducts(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    product = loaded.also { it.category = category ?: it.category }
                    val item = cartItem.value!!
                    item.name = loaded.name
                    item.hasBeverage = loaded.hasBeverage
                    // A product of one size has it chosen from the start.
                    loaded.sizes?.sizes?.singleOrNull()?.takeIf { item.sizeId == null }?.let { choose(it) }
                    // Posted before the additionals load, carrying the promo values already on the
                    // item.
                    viewState.value = ViewState.ProductLoaded(loaded, item.originalPrice, item.promoId, item.style)
                    loadAdditionals(productId)
                }, { error ->
                    baseState.value = BaseState.Loading(false)
                    viewState.value = ViewState.ProductsError(error)
                }),
        )
    }

    private fun loadAdditionals(productId: Int) {
        requests.add(
            getProductsUseCase.getAdditionals(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { baseState.value = BaseState.Loading(false) }
                .subscribe({ groups ->
                    additionals = groups
                    viewState.value = ViewState.AdditionalsLoaded(groups)
                    // The edited line's additionals are matched by id against every group's items,
                    // so items no longer offered drop out of the dialog.
                    checkoutProduct?.let { edited ->
                        val chosen = allItems().filter { item -> edited.items?.any { it.id == item.id } == true }
                        viewState.value = ViewState.ShowAdditionalsDialog(edited.comment, ArrayList(chosen), edited.style)
                    }
                }, { error -> viewState.value = ViewState.AdditionalsError(error) }),
        )
    }

    fun setCompany(company: CompanyDM?) {
        this.company = company
        // The same company id later decides in addToCart whether the cart belongs to another
        // company.
        cartItem.value?.storeId = company?.id
    }

    fun setPromoId(promoId: Int?) {
        cartItem.value?.promoId = promoId
    }

    fun setOriginalPrice(originalPrice: Float?) {
        cartItem.value?.originalPrice = originalPrice
    }

    /** The price of the product's first size, the item's price until a size is chosen. */
    fun setFirstPrice(firstPrice: Float?) {
        // Example: after the single-size auto choice has set a size, this call is ignored.
        cartItem.value?.let { if (it.sizeId == null) it.totalPrice = firstPrice }
    }

    fun setStyle(style: ProductGroupStyle?) {
        cartItem.value?.style = style
    }

    fun setCategory(category: String) {
        this.category = category
        product?.category = category
    }

    fun selectSize(size: Sizes) {
        choose(size)
        // choose mutates the item in place, so reassigning the same object is what notifies
        // observers.
        cartItem.value = cartItem.value
    }

    /** Additionals are priced by size, so a new size starts with none chosen. */
    private fun choose(size: Sizes) {
        val item = cartItem.value!!
        // Example: switching from size 10 to 11 clears the chosen additionals, while choosing 10
        // again keeps them.
        if (item.sizeId != size.priceId) item.items = null
        item.sizeId = size.priceId
        item.totalPrice = size.price
    }

    fun incrementQuantity() {
        // There is no upper bound, and observers are not notified of the change.
        cartItem.value!!.quantity++
    }

    fun decrementQuantity() {
        val item = cartItem.value!!
        if (item.quantity > 1) item.quantity--
    }

    fun isAdditionalSelected(optionId: Int?): Boolean {
        // The option is searched by id across all groups. A null or unknown id gives false.
        val option = additionals.flatMap { it.options.orEmpty() }.firstOrNull { it.id == optionId } ?: return false
        return option.items.orEmpty().any { it.isChosen() }
    }

    /**
     * Chooses [additional] unless its group already has its maximum, which leaves it unchosen.
     */
    fun selectAdditional(additional: AdditionalItem) {
        val group = groupOf(additional)
        val max = group?.maxSelections ?: 0
        val chosenInGroup = group?.options.orEmpty().flatMap { it.items.orEmpty() }.count { it.isChosen() }
        // The count spans every option of the group. Example: with max 2 and two items chosen, a
        // third pick posts ItemRemoved and adds nothing. A max of 0 or null means no limit. An
        // item already chosen returns silently.
        if (additional.isChosen() || (max > 0 && chosenInGroup >= max)) {
            if (!additional.isChosen()) viewState.value = ViewState.ItemRemoved(group?.name.orEmpty(), max, additional)
            return
        }
        val item = cartItem.value!!
        // Priced for the current size. A missing price stays null here and becomes 0 in
        // toProductOrder.
        val price = additional.priceFor(item.sizeId)?.toFloat()
        item.items = ArrayList(item.items.orEmpty() + DMCheckoutItem(additional.id, additional.name, price, 1))
        viewState.value = ViewState.ItemAdded(group?.name.orEmpty(), max, additional)
    }

    fun removeAdditional(additional: AdditionalItem) {
        val item = cartItem.value!!
        // Drops every entry with that id. A null list stays null.
        item.items = item.items?.filterTo(ArrayList()) { it.id != additional.id }
        val group = groupOf(additional)
        viewState.value = ViewState.ItemRemoved(group?.name.orEmpty(), group?.maxSelections ?: 0, additional)
    }

    /**
     * A size is chosen, and the first option of every group whose maximum it can fill has an
     * item chosen (the options the screen marks as required).
     */
    fun canAddToCart(): Boolean {
        if (cartItem.value?.sizeId == null) return false
        return additionals.all { group ->
            val max = group.maxSelections ?: 0
            val first = group.options?.firstOrNull()
            // Example: max 2 with a first option of 3 items makes the group required. A first
            // option of 1 item does not. Later options are never checked.
            val required = max > 0 && first != null && (first.items?.size ?: 0) >= max
            !required || first!!.items.orEmpty().any { it.isChosen() }
        }
    }

    fun addToCart(category: String) {
        setCategory(category)
        if (!authState.isGuestAllowed()) {
            viewState.value = ViewState.LoginRequired
            return
        }
        val cart = cartRepository.getCart()
        // The cart counts as another company's when it has items and its customerName differs from
        // this company's id.
        if (!cart.isEmpty && cart.customerName != company?.id) {
            viewState.value = ViewState.ShowCartSelection
            return
        }
        viewModelScope.launch {
            // An empty cart first gets this company's id with its existing utm, or an empty
            // CartUtm.
            if (cart.isEmpty) cartRepository.applyUtm(company?.id.orEmpty(), cart.utm ?: CartUtm(null, null))
            val item = cartItem.value!!
            val line = item.toProductOrder()
            // The cart is read again after applyUtm. The index is -1 when not editing or when the
            // line is no longer in the cart, and the item is then added as a new line.
            val index = editedLine?.let { cartRepository.getCart().items.indexOf(it) } ?: -1
            if (index >= 0) {
                cartRepository.updateProduct(index, line, item.quantity)
                viewState.value = ViewState.QuantityBelowMin
            } else {
                cartRepository.setProductQuantity(line, item.quantity, null)
                viewState.value = ViewState.QuantityReached
            }
        }
    }

    /** Empties the cart for this screen's company. */
    fun clearCart() {
        val cart = cartRepository.getCart()
        // The clearing runs in viewModelScope, and its job is kept for onCartCleared.
        clearing = viewModelScope.launch {
            cartRepository.applyUtm(company?.id.orEmpty(), cart.utm ?: CartUtm(null, null))
        }
    }

    /** Once the cart is cleared, the item goes in. */
    fun onCartCleared() {
        viewModelScope.launch {
            // If clearCart never ran, clearing is null and the add proceeds at once. addToCart
            // repeats its checks, so a cart still held by another company posts ShowCartSelection
            // again.
            clearing?.join()
            addToCart(category.orEmpty())
        }
    }

    private fun allItems() = additionals.flatMap { group -> group.options.orEmpty().flatMap { it.items.orEmpty() } }

    private fun groupOf(additional: AdditionalItem) =
        additionals.firstOrNull { group -> group.options.orEmpty().any { option -> option.items.orEmpty().any { it.id == additional.id } } }

    private fun AdditionalItem.isChosen() = cartItem.value?.items?.any { it.id == id } == true

    private fun DMCheckoutProduct.toProductOrder(): ProductOrder {
        val unit = (totalPrice ?: 0f).toDouble()
        val original = originalPrice ?: 0f
        // Missing ids become 0, prices 0 and quantities 1. Example: promoId 5, totalPrice 20 and
        // originalPrice 25 give WithDiscount(20.0, 25.0). A null promoId gives Normal(20.0).
        return ProductOrder(
            id = ProductId(id ?: 0, sizeId?.toLong()),
            name = name.orEmpty(),
            price = if ((promoId ?: 0) != 0 && original > 0) Price.WithDiscount(unit, original.toDouble()) else Price.Normal(unit),
            additionalItems = items.orEmpty().map { CartItem(it.id ?: 0, it.name.orEmpty(), (it.price ?: 0f).toDouble(), it.quantity ?: 1) },
            comments = comment.orEmpty(),
            type = if (hasBeverage) ItemCategory.FoodWithBeverage else ItemCategory.Food,
        )
    }

    override fun onCleared() {
        // Disposes the pending product and additionals requests so their callbacks no longer run
        // on the cleared model.
        requests.clear()
        super.onCleared()
    }
}
