/*
 * Renders the checkout screen from one CheckoutState snapshot and passes each user action to
 * callbacks supplied at construction. Calling the instance first picks one of three views in a
 * fixed order: loading, then error, then the full body. The body stacks a scrolling column of
 * cart, suggestions, delivery, payment, coupon, invoice, cashback, summary and button sections,
 * and each optional section appears only when its data is present. While processCheckoutState is
 * set, an overlay is drawn on top of that column and the content is blurred. In that state, and
 * while isSynchronizing is true, the primary button does nothing.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.analytics2.CheckoutAddProductsClick
import app.ui.model.DeliveryOption
import app.ui.model.UiDeliveryMode
import app.ui.model.UiLineItemInfo
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.ButtonsSection
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.CheckoutError
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.CheckoutLoading
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.CouponSection
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.DeliveryModeSelection
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.FreeDeliverySection
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.PaymentMethodSelection
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart.Cart
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart.SuggestionsSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme

/**
 * The state is a constructor value, so showing a newer state needs a new instance. Most callbacks
 * go to the widgets unchanged, but onProductOrigin is wrapped in lambdas that add a fixed origin.
 */
@Suppress("LongMethod")
internal class CheckoutScreenContent(
    private val state: CheckoutState,
    private val onRetry: () -> Unit,
    private val onCartQuantityIncreased: (Int) -> Unit,
    private val onCartQuantityChanged: (Int) -> Unit,
    private val onCartItemRemoved: (Int) -> Unit,
    private val onCartItemSelected: (Int) -> Unit,
    private val onProductOrigin: (Int?, CheckoutAddProductsClick.Origin) -> Unit,
    private val onDeliveryModeClick: (UiDeliveryMode) -> Unit,
    private val onDeliveryModeChange: (UiDeliveryMode) -> Unit,
    private val onPaymentMethodClick: (DeliveryOption) -> Unit,
    private val onPaymentMethodChange: (DeliveryOption) -> Unit,
    private val onCouponClick: () -> Unit,
    private val onInvoiceClick: () -> Unit,
    private val onLineItemClick: (UiLineItemInfo) -> Unit,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onCashbackItemClick: (CheckoutState.BottomSheetState.UiInfo) -> Unit,
    private val onCashbackToggle: (Boolean) -> Unit,
) {
    /**
     * The invoke operator lets the owner call the instance like a composable function, as in
     * content(padding). Only the bottom inset of contentPadding is applied.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // This is a var so the blur can be appended conditionally. All three branches below share
        // it, so the loading and error views are blurred too while processing is under way.
        var modifier: Modifier = Modifier
            .fillMaxSize()
            .padding(
                bottom = contentPadding.calculateBottomPadding(),
            )

        // A non-null processCheckoutState means an order is being processed, and this 4.dp blur
        // goes with the overlay drawn in BodySection.
        if (state.processCheckoutState != null) {
            modifier = modifier.blur(radius = 4.dp)
        }

        // The error is copied to a local so the null check below lets it be used as non-null
        // inside that branch.
        val error = state.error
        // Loading takes priority, so while isLoading is true any error stays hidden until loading
        // ends.
        if (state.isLoading) {
            CheckoutLoading(
                modifier = modifier
                    .testTag("checkout-loading"),
            )
        } else if (error != null) {
            // The localized string resource is used first, and the raw message only when
            // messageRes is null.
            CheckoutError(
                modifier = modifier
                    .testTag("checkout-error"),
                message = error.messageRes?.let { stringResource(it) } ?: error.message,
                onClick = onRetry,
            )
        } else {
            // A bare Modifier goes to the outer Box and the children, and the sized, padded,
            // possibly blurred modifier goes only to the scrolling Column. This keeps the
            // processing overlay and its indicator from being blurred.
            BodySection(Modifier, modifier)
        }
    }

    /**
     * Lays out the checkout sections from top to bottom. The plain modifier is reused by the outer
     * Box, each child and the overlay, while contentModifier shapes only the scrolling Column.
     */
    @Suppress("LongMethod")
    @Composable
    private fun BodySection(
        modifier: Modifier,
        contentModifier: Modifier,
    ) {
        // Read once into a local so the overlay branch below can use labelRes without a null
        // assertion.
        val processState = state.processCheckoutState

        // Box draws its children in order, so the overlay declared after the Column appears on top
        // of it.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The top padding comes before verticalScroll, so the 16.dp gap stays fixed at the top
            // of the viewport instead of scrolling with the content.
            Column(
                modifier = contentModifier
                    .then(
                        Modifier
                            .padding(top = 16.dp),
                    )
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Cart(
                        modifier = modifier.fillMaxWidth(),
                        cart = state.cart,
                        onIncrement = onCartQuantityIncreased,
                        onDecrement = onCartQuantityChanged,
                        onRemove = onCartItemRemoved,
                        onProductClick = onCartItemSelected,
                        onCheckoutClick = {
                            onProductOrigin(null, CheckoutAddProductsClick.Origin.Product)
                        },
                    )

                    if (state.suggestions.isNotEmpty()) {
                        // Shown only for a non-empty list. The selected index is sent with the
                        // Suggestions origin, while the cart and free-delivery actions send a null
                        // index.
                        SuggestionsSection(
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(
                                    top = 16.dp,
                                    start = 16.dp,
                                    bottom = 16.dp,
                                ),
                            list = state.suggestions,
                            onItemSelected = { selectedTabIndex ->
                                onProductOrigin(selectedTabIndex, CheckoutAddProductsClick.Origin.Suggestions)
                            },
                        )
                    }

                    Divider(
                        modifier = modifier.fillMaxWidth(),
                        thickness = 8.dp,
                    )

                    if (state.deliveryModes.isNotEmpty()) {
                        // Both callbacks receive a UiDeliveryMode: onSelect goes to
                        // onDeliveryModeChange and onDeselect goes to onDeliveryModeClick.
                        DeliveryModeSelection(
                            modifier = modifier.fillMaxWidth(),
                            deliveryModes = state.deliveryModes,
                            onSelect = onDeliveryModeChange,
                            onDeselect = onDeliveryModeClick,
                        )
                        // Each optional section carries its own trailing divider, so skipping a
                        // section never leaves two 8.dp dividers in a row.
                        Divider(
                            modifier = modifier.fillMaxWidth(),
                            thickness = 8.dp,
                        )
                    }

                    state.freeDeliveryProgressData?.let { data ->
                        FreeDeliverySection(
                            modifier = modifier.fillMaxWidth(),
                            data = data,
                            onAddProduct = {
                                onProductOrigin(null, CheckoutAddProductsClick.Origin.DeliveryFree)
                            },
                        )
                        // This divider is emitted only when freeDeliveryProgressData is non-null,
                        // so it always appears together with the free-delivery section.
                        Divider(
                            modifier = modifier.fillMaxWidth(),
                            thickness = 8.dp,
                        )
                    }

                    if (state.paymentMethods.isNotEmpty()) {
                        // onSelect goes to onPaymentMethodChange and onFocus goes to
                        // onPaymentMethodClick, and both receive a DeliveryOption.
                        PaymentMethodSelection(
                            modifier = modifier.fillMaxWidth(),
                            methods = state.paymentMethods,
                            onSelect = onPaymentMethodChange,
                            onFocus = onPaymentMethodClick,
                        )
                        // The divider sits inside the non-empty check, so an empty payment list
                        // removes both the section and its separator.
                        Divider(
                            modifier = modifier.fillMaxWidth(),
                            thickness = 8.dp,
                        )
                    }

                    CouponSection(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 8.dp,
                                bottom = 16.dp,
                            ),
                        enabled = state.couponState.labelRes,
                        appliedCoupon = state.couponState.code,
                        showMuchPlusLabel = state.hasMuchPlusCoupon,
                        onClick = onCouponClick,
                    )

                    Divider(
                        modifier = modifier.fillMaxWidth(),
                        thickness = 8.dp,
                    )

                    InvoiceDocumentSection(
                        modifier = modifier.fillMaxWidth(),
                        enabled = !state.isSynchronizing,
                        text = state.invoiceDocumentState.document,
                        onClick = onInvoiceClick,
                    )

                    Divider(
                        modifier = modifier.fillMaxWidth(),
                        thickness = 8.dp,
                    )

                    val meliUZ = state.meliuz
                    if (meliUZ != null) {
                        // Reached only when meliuz is non-null. Like the invoice section, it
                        // receives enabled = false while a sync is running.
                        CashbackSection(
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            enabled = !state.isSynchronizing,
                            coupon = meliUZ,
                            onItemClick = onCashbackItemClick,
                            onToggle = onCashbackToggle,
                        )

                        // This trailing divider for the cashback block is left out together with
                        // the block.
                        Divider(
                            modifier = modifier.fillMaxWidth(),
                            thickness = 8.dp,
                        )
                    }

                    OrderSummary(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(
                                top = 16.dp,
                            ),
                        items = state.lineItems,
                        onIconClick = onLineItemClick,
                    )

                    ButtonsSection(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 24.dp,
                            ),
                        checkoutButtonState = state.checkoutButton,
                        loading = state.isSynchronizing || state.processCheckoutState != null,
                        onPrimaryClick = (
                            if (state.isSynchronizing || state.processCheckoutState != null) {
                                // While syncing or processing, the primary action becomes null,
                                // and the elvis below turns it into an empty lambda so a tap does
                                // nothing. The same condition drives the loading flag.
                                null
                            } else {
                                // Otherwise the supplied callback is passed through unchanged. The
                                // secondary button and the line-item change callback are not gated
                                // this way.
                                onPrimaryClick
                            }
                        ) ?: {},
                        onSecondaryClick = onSecondaryClick,
                        onChange = onLineItemClick,
                    )
                },
            )

            // The overlay uses the plain modifier, so it and its contents stay sharp above the
            // blurred Column, shown at 0.8 black alpha.
            if (processState != null) {
                // Dimmed overlay with a progress indicator while the checkout is processed
                Box(
                    modifier = modifier
                        .fillMaxSize()
                        .background(
                            color = Color.Black.copy(alpha = 0.8f),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The indicator and label are centered and kept 8.dp apart, with the indicator
                    // above the label.
                    Column(
                        modifier = modifier,
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // This test tag lets UI tests detect the processing state, in the same way
                        // as checkout-loading and checkout-error above.
                        CircularProgressIndicator(
                            modifier = modifier.testTag("processing-checkout"),
                        )
                        // The label is forced to white because it always sits on the near-black
                        // overlay, whatever the theme text color is.
                        Text(
                            text = stringResource(processState.labelRes),
                            style = DMTheme.typography.body1.copy(color = Color.White),
                        )
                    }
                }
            }
        }
    }
}
