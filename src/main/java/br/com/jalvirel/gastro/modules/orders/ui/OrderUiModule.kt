/*
 * Shows order details either from a ready UiOrder or by loading one through a view model.
 * OrderDetailsWithViewModel reads dependencies from the composition, assembles the mappers and
 * hands the view model to OrderDetailsImpl. OrderDetailsImpl collects the view model's state,
 * loads the order while the lifecycle is resumed, and draws according to the current state.
 * Callers must provide LocalOrderUiModuleDependencies above these composables.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import br.com.jalvirel.gastro.R

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.jalvirel.gastro.modules.orders.ui.model.OrderToUiMapper
import br.com.jalvirel.gastro.modules.orders.ui.model.ProductToUiMapper
import br.com.jalvirel.gastro.modules.orders.ui.widgets.OrderDetailsImpl as OrderDetailsWidget
import ui.widgets.GeneralError
import kotlinx.coroutines.launch
import app.orders.presentation.OrderPaymentMapper
import app.orders.presentation.OrderSummaryMapper
import app.orders.presentation.OutcomeMapper
import app.orders.presentation.UiOrder

/**
 * There is no usable default. Reading this without a provider throws IllegalStateException from
 * error().
 */
internal val LocalOrderUiModuleDependencies = compositionLocalOf<OrderUiModuleDependencies> {
    error(
        "You must provide a OrderUiModuleDependencies to this composable tree "
    )
}

@Composable
fun OrderDetails(
    modifier: Modifier,
    order: UiOrder,
    onBack: (() -> Unit)? = null,
) {
    // onBack is forwarded as the widget's company click handler, so a null onBack reaches the
    // widget as null.
    OrderDetailsWidget(
        modifier = modifier,
        order = order,
        onCompanyClick = onBack
    )
}

@Composable
fun OrderDetailsWithViewModel(
    modifier: Modifier,
    orderGuid: String,
    onError: (@Composable (Modifier, GeneralError) -> Unit)? = null,
    onLoading: (@Composable (Modifier) -> Unit)? = null,
) {
    val dependencies = LocalOrderUiModuleDependencies.current
    // This is resolved here because stringResource is composable and cannot be called inside the
    // factory's create.
    val noDeliveryFeeText = stringResource(R.string.orders_00006)
    val detailsViewModel =
        viewModel<OrderDetailsViewModel>(
            factory = object : ViewModelProvider.Factory {
                // create ignores modelClass and always builds an OrderDetailsViewModel, so the
                // cast holds only when that class is requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>) =
                    OrderDetailsViewModel(
                        fetchOrderDetailsUseCase = dependencies.navigator,
                        orderToUi = OrderToUiMapper(
                            orderCompanyToUi = OrderSummaryMapper,
                            productToUi = ProductToUiMapper,
                            orderPaymentToUi = OrderPaymentMapper,
                            deliveryToUi = OutcomeMapper,
                            noDeliveryFeeText = noDeliveryFeeText
                        ),
                        errorToUi = dependencies.orderLoader,
                        dispatchersProvider = dependencies.repository
                    ) as T
            }
        )

    OrderDetailsImpl(
        modifier = modifier,
        orderId = orderGuid,
        onError = onError,
        onLoading = onLoading,
        viewModel = detailsViewModel
    )
}

@Composable
private fun OrderDetailsImpl(
    modifier: Modifier,
    orderId: String,
    onError: (@Composable (Modifier, GeneralError) -> Unit)?,
    onLoading: (@Composable (Modifier) -> Unit)?,
    viewModel: OrderDetailsViewModel
) {
    val state by viewModel.state.collectAsState()

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect restarts when context or orderId changes. repeatOnLifecycle runs load each time
    // the owner reaches RESUMED and cancels it when the owner drops below that state, so returning
    // to the screen reloads the order.
    LaunchedEffect(context, orderId) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            launch { viewModel.load(orderId) }
        }
    }

    // The state is copied to a local val so the smart casts below apply to a single snapshot of
    // the delegated state.
    when (val currentState = state) {
        is OrderDetailsState.Loaded -> {
            OrderDetailsWidget(modifier = modifier, order = currentState.order)
        }

        is OrderDetailsState.Error -> {
            // When onError or onLoading is null, the Error and Loading states draw nothing.
            onError?.invoke(modifier, currentState.error)
        }

        is OrderDetailsState.Loading -> {
            onLoading?.invoke(modifier)
        }
    }
}
