/*
 * Renders the checkout screen and two of its sections: order summary line items and cashback. In
 * CheckoutScreen, a modal bottom sheet wraps a scaffold whose body comes from
 * CheckoutScreenContent, with a snackbar host and a dialog layered on top in a Box. One-shot
 * events from uiState.eventState show or hide the sheet and post snackbars.
 * uiState.bottomSheetState picks what the sheet renders, and uiState.dialogState drives the
 * dialog. User actions are not handled here; every callback is handed down unchanged to the widget
 * that raises it, so the caller owns all state changes.
 */
package br.com.jalvirel.gastro.modules.checkout.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.checkout.ui.invoicedocument.InvoiceDocumentBottomSheet
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.InfoBottomSheet
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.LineItem
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.MeliuzCashbackBox
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHost
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHostState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleDialog
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect

import app.ui.model.UiLineItem
import app.ui.model.UiLineItemInfo
import app.ui.model.DeliveryOption
import app.ui.model.UiDeliveryMode
import app.ui.model.SelectableOption
import app.ui.model.UiCardBrand

import app.checkout.DrawableIds
import app.checkout.StringIds
import app.theme.DMTheme
import app.theme.ColorPalette

import app.checkout.analytics2.CheckoutAddProductsClick
import cashback.Coupon2

import kotlinx.coroutines.launch

/**
 * Stateless entry point: everything it shows is read from uiState, and every interaction is
 * reported through a callback parameter. Callbacks left at their defaults do nothing or use the
 * given defaults, so previews and tests can pass only uiState.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
internal fun CheckoutScreen(
    modifier: Modifier = Modifier,
    uiState: CheckoutState,
    onBackClick: () -> Unit = {},
    onDismissDialog: (CheckoutState.DialogState) -> Unit = {},
    onDoDialogAction: (CheckoutState.DialogState) -> Unit = {},
    onEditClick: (Int) -> Unit = CheckoutScreen6,
    onAddItem: (Int) -> Unit = CheckoutScreen6,
    onRemoveItem: (Int) -> Unit = CheckoutScreen6,
    onAddProduct: (Int?, CheckoutAddProductsClick.Origin) -> Unit = CheckoutScreen7,
    onItemClick: (UiLineItemInfo) -> Unit = CheckoutScreen8,
    onInfoClick: (CheckoutState.BottomSheetState.UiInfo) -> Unit = CheckoutScreen9,
    onDoCheckoutClick: () -> Unit = {},
    onRemoveFromCart: () -> Unit = {},
    onEditInvoice: () -> Unit = {},
    onAddCoupon: () -> Unit = {},
    onDeliveryModeChange: (UiDeliveryMode) -> Unit = {},
    onDeliveryModeActionClick: (UiDeliveryMode) -> Unit = {},
    onPaymentMethodSelect: (DeliveryOption) -> Unit = {},
    onPaymentMethodActionClick: (DeliveryOption) -> Unit = {},
    onMoneyChangeUpdated: (String, Boolean) -> Unit = { _, _ -> },
    onMachineCardBrandSelected: (SelectableOption<UiCardBrand>) -> Unit = {},
    onCVVUpdated: (String, Boolean) -> Unit = { _, _ -> },
    onErrorLoadTryAgainClick: () -> Unit = {},
    onMeliuzClick: (Boolean) -> Unit = {},
    onSnackbarConsumed: () -> Unit = {}
) {
    // hide() on the sheet state is a suspend call, so the sheet close callbacks, which run from
    // clicks rather than from composition, launch it in this scope tied to the screen's
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden, so nothing shows until a ShowBottomSheet event arrives. With
    // skipHalfExpanded set, show() moves the sheet straight to fully expanded instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // remember keeps one host across recompositions, so a snackbar being shown is not dropped when
    // uiState changes.
    val snackbarHostState = remember { SnackbarHostState() }

    // onSnackbarConsumed is the consume callback for every event kind here, including the sheet
    // events, not only the snackbar.
    EventEffect(event = uiState.eventState, onConsumed = onSnackbarConsumed) { checkoutEvent ->
        when (checkoutEvent) {
            // Sheet visibility changes only through these events or the close callbacks below;
            // setting bottomSheetState alone changes what the sheet contains, not whether it is
            // visible.
            CheckoutState.CheckoutEvent.CloseBottomSheet -> sheetState.hide()
            CheckoutState.CheckoutEvent.ShowBottomSheet -> sheetState.show()
            is CheckoutState.CheckoutEvent.SnackbarState -> {
                // Both message and duration come from the event itself, so the state owner decides
                // how long each snackbar stays.
                snackbarHostState.showSnackbar(
                    message = checkoutEvent.message,
                    duration = checkoutEvent.duration
                )
            }
        }
    }

    // Box children are drawn in order, so the snackbar host appears above the sheet layout and the
    // dialog, composed last, appears above both.
    Box {
        // The sheet content is re-chosen on each recomposition from uiState.bottomSheetState,
        // while sheetState alone decides how far it is open. A state change while the sheet is
        // open therefore swaps its content in place.
        ModalBottomSheetLayout(
            sheetContent = {
                when (val bottomSheetState = uiState.bottomSheetState) {
                    is CheckoutState.BottomSheetState.UiInfo -> {
                        // Closing only hides the sheet; uiState.bottomSheetState keeps its value
                        // until new state arrives. Any state other than these two renders an empty
                        // sheet.
                        InfoBottomSheet(
                            info = bottomSheetState,
                            modifier = Modifier.padding(16.dp),
                            onClose = { coroutineScope.launch { sheetState.hide() } }
                        )
                    }
                    is CheckoutState.BottomSheetState.InvoiceDocumentInput -> {
                        // isRequired is taken from the InvoiceDocumentInput state; dismissing only
                        // hides the sheet, as with the info sheet.
                        InvoiceDocumentBottomSheet(
                            modifier = Modifier.fillMaxWidth(),
                            isRequired = bottomSheetState.isRequired,
                            onDismiss = { coroutineScope.launch { sheetState.hide() } }
                        )
                    }
                    else -> {
                    }
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            sheetElevation = 8.dp
        ) {
            // The caller's modifier goes to this Scaffold, not to the outer Box.
            // CheckoutScreenContent returns a function that is then invoked with the scaffold's
            // content padding, so the body is laid out below the top bar. onRemoveItem is wired to
            // both quantity change and item removal.
            Scaffold(
                modifier = modifier,
                topBar = {
                    CheckoutBar(onBackClick = onBackClick)
                }
            ) { contentPadding ->
                CheckoutScreenContent(
                    state = uiState,
                    onRetry = onErrorLoadTryAgainClick,
                    onCartQuantityIncreased = onAddItem,
                    onCartQuantityChanged = onRemoveItem,
                    onCartItemRemoved = onRemoveItem,
                    onCartItemSelected = onEditClick,
                    onProductOrigin = onAddProduct,
                    onDeliveryModeClick = onDeliveryModeActionClick,
                    onDeliveryModeChange = onDeliveryModeChange,
                    onPaymentMethodClick = onPaymentMethodActionClick,
                    onPaymentMethodChange = onPaymentMethodSelect,
                    onCouponClick = onAddCoupon,
                    onInvoiceClick = onEditInvoice,
                    onLineItemClick = onItemClick,
                    onPrimaryClick = onDoCheckoutClick,
                    onSecondaryClick = onRemoveFromCart,
                    onCashbackItemClick = onInfoClick,
                    onCashbackToggle = onMeliuzClick,
                )(contentPadding)
            }
        }

        // Aligned to the bottom centre of the Box with 8dp side and 16dp vertical insets; each
        // snackbar is drawn by SnackbarContent.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp, vertical = 16.dp)
        ) { snackbarData ->
            SnackbarContent(snackbarData)
        }

        // Arguments are positional, so their order must match SimpleDialog's parameters: state,
        // title, message, body, dismiss button, confirm button, then the dismiss and action
        // callbacks. Only the body slot gets the card brand, money change and CVV callbacks.
        SimpleDialog(
            uiState.dialogState,
            { context -> DialogTitleContent(context) },
            { context -> DialogMessageContent(context) },
            { context ->
                Content(context, onMachineCardBrandSelected, onMoneyChangeUpdated, onCVVUpdated)
            },
            { context, callback -> DialogDismissButtonContent(context, callback) },
            { context, callback -> DialogConfirmButtonContent(context, callback) },
            onDismissDialog,
            onDoDialogAction
        )
    }
}

/**
 * Screen's top bar.
 *
 * @param onBackClick invoked by the navigation icon.
 */
@Composable
internal fun CheckoutBar(
    onBackClick: () -> Unit
) {
    // The "toolbar" test tag lets UI tests find the bar; the title comes from a string resource
    // and the back arrow calls onBackClick.
    SmallTopAppBar(
        modifier = Modifier.testTag("toolbar"),
        title = {
            Text(
                text = stringResource(StringIds.checkoutTitle)
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(
                    painter = painterResource(id = DrawableIds.arrowBack),
                    contentDescription = null
                )
            }
        },
        backgroundColor = DMTheme.colors.surface
    )
}

/**
 * Displays the order summary line items.
 *
 * @param modifier applied to the column.
 * @param padding horizontal padding for the title, the items and the dividers.
 * @param items to be displayed.
 * @param onIconClick invoked with an item's info when its info icon is clicked.
 */
@Composable
internal fun OrderSummary(
    modifier: Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp),
    items: List<UiLineItem>,
    onIconClick: (UiLineItemInfo) -> Unit
) {
    // With an empty items list, only the section title is rendered.
    Column(modifier = modifier) {
        SectionTitle(
            modifier = Modifier.padding(padding),
            text = stringResource(StringIds.orderSummaryTitle)
        )

        // Each item is followed by its own divider, the last one included. item.info!! is reached
        // only when hasInfo is true, so that flag must never be true while info is null, or the
        // click throws.
        for (item in items) {
            // Only items with info get a clickable icon
            val onItemIconClick: () -> Unit = if (item.hasInfo) {
                { onIconClick(item.info!!) }
            } else {
                {}
            }
            // Only the start and end of padding are used, resolved as left-to-right; top and
            // bottom are fixed at 16dp. With the default PaddingValues(horizontal = 16.dp), every
            // side is 16dp. The value colour falls back to onSurface when valueColor is null, and
            // icon is null when the item has no info.
            LineItem(
                modifier = Modifier
                    .padding(
                        start = padding.calculateStartPadding(LayoutDirection.Ltr),
                        top = 16.dp,
                        end = padding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = 16.dp
                    )
                    .fillMaxWidth(),
                text = item.title,
                subtitle = item.description,
                textStyle = DMTheme.typography.body1.copy(
                    color = ColorPalette.Neutral.dark,
                    fontWeight = item.titleWeight
                ),
                rightText = item.value,
                rightTextStyle = DMTheme.typography.body2.copy(
                    color = item.valueColor ?: DMTheme.colors.onSurface,
                    fontWeight = item.valueWeight
                ),
                icon = DrawableIds.infoIcon.takeIf { item.hasInfo },
                onClick = onItemIconClick,
            )
            // The divider is inset only at the start, so it runs to the end edge and lines up with
            // the item text rather than the row's end.
            Divider(
                modifier = Modifier
                    .padding(start = padding.calculateStartPadding(LayoutDirection.Ltr))
            )
        }
    }
}

/**
 * Displays cashback information.
 *
 * @param modifier applied to the column.
 * @param enabled passed to the [MeliuzCashbackBox].
 * @param coupon to display [MeliuzCashbackBox].
 * @param onItemClick invoked with the info to show.
 * @param onToggle invoked when the cashback is switched on or off.
 */
@Composable
internal fun CashbackSection(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    coupon: Coupon2,
    onItemClick: (CheckoutState.BottomSheetState.UiInfo) -> Unit = {},
    onToggle: (Boolean) -> Unit = {}
) {
    // Unlike OrderSummary, this section adds no horizontal padding of its own; spacing is left to
    // the caller's modifier.
    Column(modifier = modifier) {
        SectionTitle(
            text = stringResource(StringIds.cashbackTitle)
        )
        // The coupon is passed as the box's meliuz argument. The 8dp top padding separates the box
        // from the title. Toggle and description clicks go straight to onToggle and onItemClick.
        MeliuzCashbackBox(
            modifier = Modifier.padding(top = 8.dp),
            enabled = enabled,
            meliuz = coupon,
            onCheckedChange = onToggle,
            onDescriptionClick = onItemClick
        )
    }
}
