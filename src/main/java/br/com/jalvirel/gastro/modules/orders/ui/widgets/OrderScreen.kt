/*
 * Builds an order tracking screen in Compose: a top bar with the order code and an optional help
 * action sits above a pull-to-refresh list. The list opens with a header chosen by the
 * OrderTrackingState subtype, followed by optional sections in a fixed order: banner,
 * evnoVoSection, notifications alert, order details, help. State comes in only through orderState
 * and the show flags, and every user action goes out through a callback, so nothing here changes
 * the state itself. The single showHelpSession flag drives both the toolbar help action and the
 * help list item.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalTextStyle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.orders.LocalBriveVelBanner
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import app.orders.presentation.UiOrderFulfillment
import app.orders.presentation.OrderTrackingState
import app.orders.presentation.UiOrder
import br.com.jalvirel.gastro.R
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * Only orderState is required. Every callback defaults to a no-op and every section flag defaults
 * to false, so a caller that passes just orderState gets the top bar, the state header, the order
 * details when an order is present, and the help item when showHelpSession is true.
 */
@Composable
fun OrderScreen(
    modifier: Modifier = Modifier,
    containerColor: Color = ColorPalette.Background.base,
    showEvnoVoSection: Boolean = false,
    showBannerSection: Boolean = false,
    showNotificationAlertSection: Boolean = false,
    showTrackingSection: Boolean = false,
    orderState: OrderTrackingState,
    orderDetailsSection: @Composable (Modifier, UiOrder) -> Unit = { _, _ -> },
    evnoVoSection: @Composable (Modifier) -> Unit = {},
    onErrorRetry: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onOrderHelpClick: () -> Unit = {},
    onCancelledOrderClick: () -> Unit = {},
    onRunningClick: () -> Unit = {},
    onReviewClick: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onNotificationsClick: () -> Unit = {},
    onFollowDelivery: () -> Unit = {},
    onUriSelected: (Uri) -> Unit = {},
) {
    // The banner composable comes from a CompositionLocal and is read once per composition of
    // OrderScreen. It is invoked only when showBannerSection is true.
    val bannerComposable = LocalBriveVelBanner.current

    // The top bar takes orderCode and showHelpSession straight from orderState, so it updates
    // whenever a new state arrives.
    Scaffold(
        modifier = modifier,
        topBar = {
            OrderBar(
                code = orderState.orderCode,
                showHelp = orderState.showHelpSession,
                onNavigateBack = onNavigateBack,
                onHelpClick = onHelpClick
            )
        },
        backgroundColor = containerColor
    ) { padding ->
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing = orderState.isRefreshing),
            onRefresh = onRefresh
        ) {
            // The Scaffold's bottom inset is passed to padding(all), so the same value pads every
            // side of the list. Each branch of the when below adds exactly one list item for the
            // header, matched to the current state subtype.
            LazyColumn(modifier = Modifier.fillMaxSize().padding(padding.calculateBottomPadding())) {
                // order header
                when (orderState) {
                    is OrderTrackingState.DoneState -> item {
                        // When canReview is false, onDone is passed as null, so DoneOrderHeader
                        // receives no review callback.
                        DoneOrderHeader(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            title = orderState.finishedAt,
                            delivery = orderState.order.delivery,
                            onDone = if (orderState.canReview) onReviewClick else null
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // The review card and its trailing spacer sit inside the same lazy item as
                        // the header. A null review therefore leaves only the header and the first
                        // spacer.
                        orderState.order.review?.let {
                            DoneOrderReview(review = it)
                            Spacer(modifier = Modifier.height(24.dp))
                        }
                    }
                    is OrderTrackingState.RunningState -> item {
                        RunningOrderHeader(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            steps = orderState.stages,
                            warning = orderState.warning,
                            // the tracking link is only shown when the tracking section is enabled
                            subtitle = orderState.trackingUuid?.takeIf { showTrackingSection },
                            title = if (orderState.estimatedDate == null) {
                                // No estimate means no title. A Delivery status gets the
                                // delivery-specific wording, and any other running status gets the
                                // generic estimate text.
                                null
                            } else if (orderState.order.delivery is UiOrderFulfillment.Delivery) {
                                // For a Delivery fulfillment, estimatedDate fills the
                                // delivery-specific format string. Every other fulfillment type
                                // falls through to the generic estimate string on the next branch.
                                stringResource(R.string.running_order_delivery_estimate, orderState.estimatedDate)
                            } else {
                                stringResource(R.string.running_order_estimate, orderState.estimatedDate)
                            },
                            showBottomButton = orderState.canCallStore,
                            onButtonClick = onRunningClick,
                            onFollowDeliveryClick = onFollowDelivery,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    is OrderTrackingState.CancelledState -> item {
                        // The cancellation action is wired to onCancelledOrderClick, and
                        // cancelledAt is shown as the subtitle.
                        CancelledOrderHeader(
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            subtitle = orderState.cancelledAt,
                            cancellationInfo = orderState.cancellationInfo,
                            actionTextButton = onCancelledOrderClick)
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    is OrderTrackingState.ErrorState -> item {
                        // The error view fills the size of its lazy item, and its main action
                        // calls onErrorRetry. The sections below still render after it whenever
                        // their flags are set, or when orderState.order is non-null.
                        GeneralError(
                            modifier = Modifier.fillMaxSize(),
                            error = orderState.error,
                            onMainActionClick = onErrorRetry)
                    }
                    is OrderTrackingState.LoadingState -> item {
                        // The loading placeholder takes the header slot and has no spacer after
                        // it, unlike the other headers.
                        LoadingOrder(modifier = Modifier.fillMaxWidth())
                    }
                }
                // banner section
                if (showBannerSection) {
                    // Every optional section is its own lazy item holding a Surface followed by a
                    // 24dp spacer. Turning a flag off removes the section and its gap together.
                    item {
                        Surface {
                            // The banner comes from LocalBriveVelBanner. Its URI selections are
                            // forwarded to onUriSelected unchanged.
                            bannerComposable(
                                Modifier.fillMaxWidth().padding(16.dp),
                                onUriSelected
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // coupon package section
                if (showEvnoVoSection) {
                    item {
                        Surface {
                            // The caller supplies this section's content. Here it is only given a
                            // full-width modifier.
                            evnoVoSection(Modifier.fillMaxWidth())
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // notifications alert section
                if (showNotificationAlertSection) {
                    item {
                        Surface {
                            // A tap on the alert is forwarded to onNotificationsClick. No
                            // permission or settings logic runs here.
                            OrderNotificationsAlert(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = onNotificationsClick
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // order details section
                orderState.order?.let { order ->
                    item {
                        // This item is emitted only when orderState.order is non-null, so any
                        // state without an order gets no details item. The caller-supplied
                        // orderDetailsSection receives that non-null order together with a
                        // full-width modifier.
                        Surface {
                            orderDetailsSection(Modifier.fillMaxWidth(), order)
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                // help section
                if (orderState.showHelpSession) {
                    item {
                        // The toolbar help action is driven by the same showHelpSession flag, so both
                        // help entry points appear or disappear together.
                        OrderHelp(
                            modifier = Modifier.fillMaxWidth(),
                            onClick = onOrderHelpClick,
                        )
                        // This spacer is the last item in the list, leaving a 24dp gap below the
                        // help entry.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }
}

/**
 * default order screen bar
 */
@Composable
private fun OrderBar(
    code: String?,
    showHelp: Boolean = false,
    onNavigateBack: () -> Unit,
    onHelpClick: () -> Unit,
) {
    // The "toolbar" test tag lets UI tests find this bar. The bar uses the theme's primary and
    // onPrimary colors rather than the screen's containerColor.
    SmallTopAppBar(
        modifier = Modifier.testTag(tag = "toolbar"),
        title = {
            Row {
                code?.let {
                    // The code is prefixed with '#' before it is formatted into the title string,
                    // so a code of 123 is inserted as "#123". When code is null, the Row stays
                    // empty and the bar has no title text.
                    Text(
                        text = stringResource(R.string.order_code_title, "#$it"),
                        style = DMTheme.typography.subtitle1
                    )
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                orderIconContent()
            }
        },
        actions = {
            if (showHelp) {
                // The help text is shown only when showHelp is true. A click ignores the character
                // offset that ClickableText reports and just calls onHelpClick.
                ClickableText(
                    text = AnnotatedString(stringResource(R.string.toolbar_help)),
                    modifier = Modifier.padding(end = 16.dp),
                    style = LocalTextStyle.current.copy(color = DMTheme.colors.onPrimary),
                    onClick = { onHelpClick() }
                )
            }
        },
        backgroundColor = DMTheme.colors.primary,
        contentColor = DMTheme.colors.onPrimary
    )
}

/**
 * The order bar's back arrow.
 */
@Composable
private fun orderIconContent() {
    // No content description is passed here; the icon depends on the foundation Icon wrapper's
    // defaults.
    Icon(imageVector = Icons.Default.ArrowBack)
}
