/*
 * Builds the advanced-search filter screen in Compose. FiltersScreen gets a Hilt-injected
 * FiltersViewModel, collects its state flow and starts initialize through the lifecycle. It passes
 * that state and the view-model callbacks to the stateless FiltersScreenContent, which shows the
 * filter sections in a scrolling column above an apply button and shows FiltersDialog whenever the
 * state holds a dialog. Every section except distance reports choices as Actionable values through
 * one onAction callback. FiltersScreenEventEffect reacts to the one-shot event in the state by
 * calling onBack after filters are applied, and reports consumption back to the view model.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.hilt.navigation.compose.hiltViewModel

import br.com.jalvirel.gastro.modules.company.listing.ui.filters.BadgesFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.CategoriesFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.CompanyTypeFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.DeliveryMethodFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.DistanceFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.PaymentFilterSection
import br.com.jalvirel.gastro.modules.company.listing.ui.filters.SortFilterSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.DialogState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Scaffold
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SimpleDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import ui.eventstate.EventState
import filters.Actionable

/**
 * Shows the dialog only while a dialog state is present. The body comes from the dialog state's
 * own Content, which gets onAction, so choices made inside the dialog reach the same handler as
 * the screen's sections. Title and both button slots are empty lambdas, and dismissal and confirm
 * clicks go to onDismiss and onConfirm along with the dialog state.
 */
@Composable
fun FiltersDialog(
    dialogState: DialogState<FiltersState.DialogState>? = null,
    onAction: (Actionable) -> Unit = {},
    onDismiss: (FiltersState.DialogState) -> Unit = {},
    onConfirm: (FiltersState.DialogState) -> Unit = {}
) {
    if (dialogState != null) {
        SimpleDialog(
            state = dialogState,
            title = {},
            content = { it.Content(onAction) },
            confirmButton = { _, _ -> },
            dismissButton = { _, _ -> },
            onDismiss = onDismiss,
            onConfirmClick = onConfirm,
        )
    }
}

@Composable
fun FiltersScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {}
) {
    val viewModel = hiltViewModel<FiltersViewModel>()
    // Recomposes the screen on each new state the view model emits.
    val state by viewModel.stateFlow.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner restarts the effect. repeatOnLifecycle runs
    // initialize only once the lifecycle is at least CREATED.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.initialize()
        }
    }
    // The content is given method references, so it holds no view-model reference and can be
    // previewed or tested with plain state and lambdas.
    FiltersScreenContent(
        modifier = modifier,
        state = state,
        onDialogContextDismissed = viewModel::onContextDismissed,
        onDialogContextSelected = viewModel::onContextSelected,
        onAction = viewModel::onAction,
        onDistanceChange = viewModel::setDistance,
        onClear = viewModel::clearFilters,
		onApply = viewModel::applyFilters,
		onBack = onBack
	)
	// Placed after the content so it observes the same state snapshot. onBack is shared with the
	// top bar's back button.
	FiltersScreenEventEffect(
		event = state.event,
		onConsumed = viewModel::onConsumed,
		onBack = onBack
	)
}

@Composable
fun FiltersScreenContent(
    modifier: Modifier = Modifier,
    state: FiltersState = FiltersState(),
    onDialogContextDismissed: (FiltersState.DialogState) -> Unit = {},
    onDialogContextSelected: (FiltersState.DialogState) -> Unit = {},
    onAction: (Actionable) -> Unit = {},
    onDistanceChange: (value: Float) -> Unit = {},
    onApply: () -> Unit = {},
    onClear: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier,
        topBar = { FiltersTopBar(onBack = onBack, onReset = onClear) }
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .padding(paddings)
        ) {
            // weight(1f) gives this scrolling column all the height left after the button, which
            // keeps Apply pinned at the bottom while the sections scroll.
            Column(
                modifier = Modifier
                    .weight(1f, fill = true)
                    .verticalScroll(rememberScrollState())
            ) {
                // Distance is the one section with its own Float callback; in FiltersScreen this
                // goes to setDistance instead of onAction.
                DistanceFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    distance = state.distanceFilter,
                    onValueChange = onDistanceChange
                )
                SortFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    sortFilter = state.sortFilter,
                    onOptionSelected = onAction
                )
                PaymentFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    filter = state.paymentFilter,
                    onSelect = onAction
                )
                DeliveryMethodFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    deliveryMethodFilter = state.deliveryMethodFilter,
                    onSelectionChange = onAction
                )
                CompanyTypeFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    companyTypeFilter = state.companyTypeFilter,
                    onSelectionChange = onAction
                )
                BadgesFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    badgesFilter = state.badgesFilter,
                    onSelectionChange = onAction
                )
                CategoriesFilterSection(
                    modifier = Modifier.fillMaxWidth(),
                    categoriesFilter = state.categoriesFilter,
                    onSelectionChange = onAction
                )
            }
            // In FiltersScreen this calls applyFilters; the screen closes only when the resulting
            // FiltersApplied event arrives, not directly on click.
            Button(
                onClick = onApply,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(text = "Aplicar")
            }
        }
        // Drawn inside the scaffold after the column; when state.dialogState is null nothing is
        // shown.
        FiltersDialog(
            dialogState = state.dialogState,
            onAction = onAction,
            onDismiss = onDialogContextDismissed,
            onConfirm = onDialogContextSelected
        )
    }
}

@Composable
private fun FiltersScreenEventEffect(
	event: EventState<FiltersState.FiltersEvent>,
	onConsumed: () -> Unit = {},
	onBack: () -> Unit = {}
) {
	// EventEffect receives onConsumed, so the view model can mark the event handled and the
	// handler below is not meant to re-run for the same event on recomposition.
	EventEffect(
		event = event,
		onConsumed = onConsumed
	) { filterEvent ->
		when (filterEvent) {
			FiltersState.FiltersEvent.FiltersApplied -> onBack()
		}
	}
}

@Composable
private fun FiltersTopBar(
    onBack: () -> Unit = {},
    onReset: () -> Unit = {}
) {
    // The top bar's reset action is onReset, which FiltersScreen wires (as onClear) to
    // clearFilters; the back arrow uses the same onBack as the applied event.
    SmallTopAppBar(
        navigationIcon = {
            IconButton(
                onClick = onBack,
                colors = ButtonDefaults.iconButtonColors(contentColor = LocalContentColor.current)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowLeft,
                    contentDescription = "Voltar"
                )
            }
        },
        title = {
            Text(
                text = "Busca Avançada"
            )
        },
        actions = {
            TextButton(
                onClick = onReset,
                colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current)
            ) {
                Text(
                    text = "Limpar"
                )
            }
        }
    )
}
