/*
 * Drives a product customization screen: it loads a product menu, exposes it as a
 * `StateFlow<ProductState>`, applies the user's size, extra, quantity and comment choices, and
 * writes the result to the cart. `openProduct` or `retry` sets `productId` and moves to loading,
 * then collects the fetch flow through `ProductMenuCollector`, which turns each result into an
 * error or a fresh `Choosing` state. Every click handler acts only while the state is `Choosing`,
 * and the cart handlers also need `currentMenu` from a successful load. Adding to the cart can
 * stop at a company-conflict dialog or a login launch; `onDialogConfirm` and `onLoginResult`
 * resume it. The `isLaunching*` flags are one-shot signals that the UI clears through
 * `onLaunchesConsumed`.
 */
package br.com.jalvirel.gastro.modules.product.ui

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attribution.UtmStorage
import auth.AuthState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase
import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FetchResult
import br.com.jalvirel.gastro.modules.product.ui.ProductState.Choosing
import br.com.jalvirel.gastro.modules.product.ui.analytics.ProductErrorShowed
import br.com.jalvirel.gastro.modules.product.ui.analytics.ProductQuantityClicked
import app.cart.defaults.CartRepository
import product.analytics.ProductAddClicked
import product.analytics.ProductCompanyClicked
import product.analytics.ProductImageClicked
import product.analytics.ProductItemClicked
import product.analytics.ProductLoaded
import product.analytics.ProductOpened
import product.analytics.ProductSaveToCheckout
import product.analytics.ProductValidationsClicked
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.deeplink.product.ProductLauncher
import mapper.Mapper
import menu.ProductMenu
import app.order3.ProductOrder
import product.selection.ProductSelections

/**
 * The mappers turn the domain menu into the UI model, a fetch failure into a UI error, and the
 * user's selections into a cart order.
 */
class ProductMenuViewModel(
	private val fetchProduct: FetchProductUseCase,
	private val productToUi: Mapper<ProductMenu, UiProduct>,
	private val productErrorToUi: Mapper<FetchResult.Failure, UiProductError>,
	private val productToCart: Mapper<ProductSelections, ProductOrder>,
	private val cartManager: CartRepository,
	private val userSessionProvider: AuthState,
	private val utmStorage: UtmStorage,
	private val appMetricsTracker: AnalyticsTracker,
) : ViewModel() {

	/**
	 * Stays 0 until `openProduct` assigns it, and every analytics event reports this value.
	 */
	private var productId: Int = 0
	/**
	 * Set only by a successful load, and `onAddProductClick`, `addProductIntoCart` and
	 * `onCoverClick` stop early while it is null.
	 */
	private var currentMenu: ProductMenu? = null
	/**
	 * Non-null only when the screen was opened from a cart item, and it switches
	 * `addProductIntoCart` from adding a new line to updating that cart index.
	 */
	private var cartItemId: Int? = null

	private val mutableState = MutableStateFlow<ProductState>(
		ProductState.Loading(),
	)
	val state: StateFlow<ProductState> = mutableState

	suspend fun openProduct(productToLaunch: ProductLauncher.ProductTarget) {

		val productToOpen = when (productToLaunch) {
			is ProductLauncher.ProductTarget.FromCart -> {
				// A cart index with no item ends the call here, so no event is sent and no loading
				// starts.
				val cartItem = cartManager.get(productToLaunch.index) ?: return
				productId = cartItem.id.id
				cartItemId = productToLaunch.index

				// Cart targets give no name for the loading placeholder.
				null
			}

			is ProductLauncher.ProductTarget.WithId -> {
				productId = productToLaunch.id
				productToLaunch.name
			}

			else -> {
				// Other targets leave `productId` as it was.
				null
			}
		}

		appMetricsTracker.trackEvent(
			ProductOpened(id = productId),
		)

		// Once a product is showing, reopening skips the fetch and keeps the user's choices,
		// although `productId` and `cartItemId` were already overwritten above.
		if (mutableState.value is Choosing) {
			return
		}

		mutableState.update {
			// The loading state shows the target's name, which is null for cart and other targets.
			it.toLoading().copy(name = productToOpen)
		}

		// Suspends until the fetch flow completes.
		fetchProductMenu()
	}

	private suspend fun fetchProductMenu() {
		fetchProduct
			.fetchProduct(productId)
			.collect(
				ProductMenuCollector(),
			)
	}

	/**
	 * Each emission replaces the whole state, so a later emission overrides an earlier one.
	 */
	private inner class ProductMenuCollector : FlowCollector<FetchResult> {
		override suspend fun emit(value: FetchResult) {
			when (value) {
				is FetchResult.Failure -> {
					mutableState.update {
						// The failure is mapped for display, and its reason message goes into the
						// analytics report.
						it.toError().copy(error = productErrorToUi.map(value))
					}

					reportError(
						ProductErrorShowed.ErrorState.Loading(value.reason.message),
					)
				}

				is FetchResult.ProductLoaded -> {
					val pmenu = value.product
					// Kept as the domain model because cart orders are built from it, not from the
					// UI model.
					currentMenu = pmenu
					val product = productToUi.map(pmenu)

					appMetricsTracker.trackEvent(
						ProductLoaded(
							id = pmenu.id,
							sizesCount = pmenu.sizes.size,
							hasCoverImage = pmenu.coverUrl != null,
							isStoreOnline = pmenu.company.isOnline,
							requiredSectionsCount = pmenu.requiredSectionsCount(),
						),
					)

					mutableState.update {
						// Built from scratch, so a repeated load resets quantity and selections.
						// For an offline store the warning dialog uses the `Confirmed` context, so
						// confirming it only closes the dialog.
						Choosing(
							product = product,
							// Select the first as the default.
							selectedProductSize = product.sizes.firstOrNull(),
							dialogState = if (!product.company.isOnline) {
								DialogState.WarningState(
									context = Choosing.DialogResult.Confirmed,
								)
							} else {
								null
							},
						).withCartItem(
							product = pmenu,
							cartManager = cartManager,
							cartIndex = cartItemId,
						)
					}
				}
			}
		}
	}

	/**
	 * Sends null instead of an empty list when nothing is selected.
	 */
	private fun reportError(
		result: ProductErrorShowed.ErrorState,
	) {
		appMetricsTracker.trackEvent(
			ProductErrorShowed(
				id = productId,
				error = result,
				requiredSectionIndexes = mutableState.value.selectedItemIds().takeIf { it.isNotEmpty() },
			),
		)
	}

	/**
	 * Refetches the `productId` left by the last `openProduct`.
	 */
	suspend fun retry() {
		mutableState.update {
			it.toLoading()
		}

		fetchProductMenu()
	}

	/**
	 * The event records the quantity before the increment, and there is no upper limit.
	 */
	fun onAddItemClick() = viewModelScope.launch {
		(mutableState.value as? Choosing)?.let { choosing ->
			appMetricsTracker.trackEvent(
				ProductQuantityClicked(
					productId,
					isEnabled = true,
					quantity = choosing.quantity,
					type = ProductQuantityClicked.ClickType.Increase,
				),
			)

			mutableState.update {
				choosing.copy(quantity = choosing.quantity + 1)
			}
		}
	}

	/**
	 * `isSelected` tells whether the tapped size was already selected before this click.
	 */
	fun onProductSizeClick(size: UiSize) = viewModelScope.launch {
		(mutableState.value as? Choosing)?.let { choosing ->
			appMetricsTracker.trackEvent(
				ProductItemClicked(
					productId,
					section = ProductItemClicked.ProductSection.Size(size.id),
					isSelected = size == choosing.selectedProductSize,
				),
			)

			mutableState.update {
				choosing.copy(selectedProductSize = size)
			}
		}
	}

	fun onAdditionalItemClick(subgroup: Subgroup, item: Subgroup.Item) = viewModelScope.launch {
		// Selections are keyed by group id, and a group with no entry counts as not selected.
		val currentState = mutableState.value as? Choosing ?: return@launch

		val isSelected = currentState
			.selectedAdditionalItems
			.getOrDefault(subgroup.groupId, hashSetOf())
			.contains(item.id)

		appMetricsTracker.trackEvent(
			ProductItemClicked(
				productId,
				section = ProductItemClicked.ProductSection.Additional(
					index = currentState.product.optionIndices.getOrDefault(subgroup.id, 0) + 1,
					itemId = item.id,
				),
				isSelected = isSelected,
			),
		)

		mutableState.update {
			// Unlike the other handlers, it toggles on the latest state inside `update`, not on
			// the snapshot.
			if (it is Choosing) {
				it.withItemToggled(subgroup, item)
			} else {
				it
			}
		}
	}

	fun onRemoveItemClick() = viewModelScope.launch {
		(mutableState.value as? Choosing)?.let { choosing ->
			appMetricsTracker.trackEvent(
				ProductQuantityClicked(
					productId,
					isEnabled = true,
					quantity = choosing.quantity,
					type = ProductQuantityClicked.ClickType.Decrease,
				),
			)

			mutableState.update {
				// Keeps the quantity at least 1: from 1, 0 is coerced back to 1, though the event
				// is still sent.
				choosing.copy(quantity = (choosing.quantity - 1).coerceAtLeast(1))
			}
		}
	}

	fun onAddProductClick() = viewModelScope.launch {
		val choosingState = (mutableState.value as? Choosing) ?: return@launch
		val pmenu = currentMenu ?: return@launch

		appMetricsTracker.trackEvent(
			ProductAddClicked(
				productId,
			),
		)

		// The check is true for a missing or empty cart, which is then tied to this company with
		// the stored UTM before adding goes on.
		if (cartManager.getCart()?.isEmpty != false) {
			cartManager.applyUtm(pmenu.company.id, utmStorage.getUtm().toCartUtm())
		} else if (cartManager.getCart()?.customerName != pmenu.company.id) {
			mutableState.update {
				choosingState.copy(
					dialogState = DialogState.ConfirmationState(
						context = Choosing.DialogResult.Dismissed,
					),
				)
			}

			return@launch
		}

		// Guests who are not allowed are sent to login first, and `onLoginResult` retries the add.
		if (!userSessionProvider.isGuestAllowed()) {
			mutableState.update {
				choosingState.copy(isLaunchingLogin = true)
			}

			return@launch
		}

		addProductIntoCart()
	}

	fun onDialogConfirm(context: Choosing.DialogResult) = viewModelScope.launch {
		// Only the cart-conflict dialog (`Dismissed` context) adds to the cart; the offline
		// warning (`Confirmed`) just closes.
		if (context is Choosing.DialogResult.Dismissed) {
			addProductIntoCart(clearCart = true)
		}

		onDialogDismiss(context)
	}

	/**
	 * Clears any dialog while `Choosing` and leaves other states unchanged.
	 */
	fun onDialogDismiss(context: Choosing.DialogResult) {
		mutableState.update {
			(it as? Choosing)?.copy(
				dialogState = null,
			) ?: it
		}
	}

	fun onLoginResult() = viewModelScope.launch {
		// Does nothing if guest access is still not allowed after login.
		if (!userSessionProvider.isGuestAllowed()) {
			return@launch
		}

		addProductIntoCart()
	}

	fun onCompanyClick() {
		appMetricsTracker.trackEvent(
			ProductCompanyClicked(
				productId,
			),
		)

		(mutableState.value as? Choosing)?.let { choosing ->
			mutableState.update {
				choosing.copy(isLaunchingCompany = true)
			}
		}
	}

	fun onCoverClick() {
		// With no cover image, no event is sent and no launch is requested.
		currentMenu?.coverUrl ?: return

		appMetricsTracker.trackEvent(
			ProductImageClicked(
				productId,
			),
		)

		mutableState.update {
			(it as? Choosing)?.copy(isLaunchingCover = true) ?: it
		}
	}

	fun onHapticConsumed() {
		mutableState.update {
			(it as? Choosing)?.copy(
				haptic = Choosing.HapticState.LimitHaptic,
			) ?: it
		}
	}

	/**
	 * Resets all four launch flags together, so the UI should call this after handling any launch.
	 */
	fun onLaunchesConsumed() {
		(mutableState.value as? Choosing)?.let { choosing ->
			mutableState.update {
				choosing.copy(
					isLaunchingCompany = false,
					isLaunchingCheckout = false,
					isLaunchingCover = false,
					isLaunchingLogin = false,
				)
			}
		}
	}

	fun onValidationsErrorShown() = viewModelScope.launch {
		mutableState.update {
			(it as? Choosing)?.copy(
				selectionsError = null,
			) ?: it
		}
	}

	fun onScrolledToTargetSubgroup() = viewModelScope.launch {
		mutableState.update {
			(it as? Choosing)?.copy(
				targetSelection = null,
			) ?: it
		}
	}

	/**
	 * Stores the text on every change.
	 */
	fun onCommentsChange(comments: String, finished: Boolean) = viewModelScope.launch {
		(mutableState.value as? Choosing)?.let { choosing ->
			mutableState.update {
				choosing.copy(
					comments = comments,
				)
			}
		}
	}

	fun onFooterWarningClick() = viewModelScope.launch {
		val choosing = mutableState.value as? Choosing ?: return@launch

		// For an offline store it only reports the error and sets no scroll target.
		if (!choosing.product.company.isOnline) {
			reportError(
				ProductErrorShowed.ErrorState.Validation(
					ProductErrorShowed.ErrorCode.StoreOffline,
				),
			)

			return@launch
		}

		// Target the first subgroup of the first incomplete group
		val groupId = choosing.findFirstIncompleteId() ?: return@launch
		// Takes the first subgroup of that group, looked up by group id.
		val subgroup = choosing.product.groups[groupId]?.subgroups?.firstOrNull() ?: return@launch
		// `optionIndices` gives the list position to scroll to.
		val targetIndex = choosing.product.optionIndices[subgroup.id] ?: return@launch
		val option = choosing.product.options[subgroup.id] as Subgroup
		// If the subgroup's group is not found, it uses `LimitHaptic` and sends no
		// missing-sections report; otherwise `ErrorHaptic` plus the report.
		val expectedGroup = choosing.product.groups[option.groupId]

		mutableState.update {
			choosing.copy(
				targetSelection = Choosing.TargetSelection(
					targetIndex,
					reason = Choosing.TargetSelection.Reason.UserSelection,
				),
				isValidated = true,
				haptic = if (expectedGroup == null) {
					Choosing.HapticState.LimitHaptic
				} else {
					Choosing.HapticState.ErrorHaptic
				},
			)
		}

		// Sent after the update, so `selectedItemIds` reads the new state.
		appMetricsTracker.trackEvent(
			ProductValidationsClicked(
				productId,
				requiredSectionIndexes = mutableState.value.selectedItemIds(),
			),
		)

		if (expectedGroup != null) {
			reportError(
				ProductErrorShowed.ErrorState.Validation(
					ProductErrorShowed.ErrorCode.MissingRequiredSections,
				),
			)
		}
	}

	private suspend fun addProductIntoCart(
		clearCart: Boolean = false,
	) {
		val choosingState = mutableState.value as? Choosing ?: return
		val pmenu = currentMenu ?: return

		val productSelections = ProductSelections(
			pmenu,
			choosingState.selectedProductSize!!.id,
			choosingState.selectedAdditionalItems,
			choosingState.comments,
		)

		val productOrder = productToCart.map(productSelections)

		// Updates the existing cart line at its index with the chosen quantity, and the event is
		// flagged as an update.
		if (cartItemId != null) {
			cartManager.updateProduct(
				cartItemId!!,
				productOrder,
				choosingState.quantity,
			)

			appMetricsTracker.trackEvent(
				ProductSaveToCheckout(
					productSelections = productSelections,
					checkoutId = cartManager.getCart()?.id,
					quantity = choosingState.quantity,
					isUpdate = true,
				),
			)
		} else {
			// Reached only from the conflict dialog, and it ties the cart to this company and the
			// stored UTM again before adding.
			if (clearCart) {
				cartManager.applyUtm(
					pmenu.company.id,
					utmStorage.getUtm().toCartUtm(),
				)
			}

			cartManager.setProductQuantity(
				productOrder,
				choosingState.quantity,
				null,
			)

			appMetricsTracker.trackEvent(
				ProductSaveToCheckout(
					productSelections = productSelections,
					checkoutId = cartManager.getCart()?.id,
					quantity = choosingState.quantity,
				),
			)
		}

		// The haptic is sent as its own state, and the 200 ms delay comes before the checkout
		// launch.
		mutableState.update {
			choosingState.copy(
				haptic = Choosing.HapticState.RangeHaptic,
			)
		}

		delay(200)

		mutableState.update {
			// Both updates copy the same snapshot, so this state drops the `RangeHaptic` set 200
			// ms earlier.
			choosingState.copy(isLaunchingCheckout = true)
		}
	}
}
