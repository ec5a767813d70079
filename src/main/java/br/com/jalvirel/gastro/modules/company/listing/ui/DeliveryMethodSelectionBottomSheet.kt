/*
 * Shows a bottom sheet where the user picks one of three delivery methods. The view model is
 * obtained through Hilt, and its state flow feeds the sheet. Each tapped row goes to the view
 * model's selectDeliveryMethod. When the state later carries a SelectionDone event, the caller's
 * onDismiss closes the sheet. The content composable has no state of its own: it only receives the
 * current selection and callbacks, so it can be previewed or tested without a view model.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import br.com.jalvirel.gastro.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * Possible [DeliveryMethodFilter.DeliveryMethod]
 */
private val deliveryMethods = listOf(
    DeliveryMethodFilter.DeliveryMethod.Delivery,
    DeliveryMethodFilter.DeliveryMethod.Pickup,
    DeliveryMethodFilter.DeliveryMethod.All
)

/**
 * Entry point for the [DeliveryMethodSelectionBottomSheet]
 *
 * @param modifier [Modifier] to be applied to the layout
 * @param onDismiss Method to dismiss the [DeliveryMethodSelectionBottomSheet]
 *
 * @see [DeliveryMethodSelectionBottomSheet]
 */
@Composable
fun DeliveryMethodBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = { },
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so the
    // selection survives recomposition and configuration changes while that owner lives.
    val viewModel: DeliveryMethodSelectionViewModel = hiltViewModel()
    // collectAsState recomposes this function on every new state value, which refreshes both the
    // checkmark and the pending event.
    val state by viewModel.state.collectAsState()

    // The tapped method goes to the view model rather than closing the sheet directly, so the
    // sheet closes only once the view model reports that the selection is done.
    DeliveryMethodBottomSheetContent(
        modifier = modifier,
        selected = state.selected,
        onSelect = viewModel::selectDeliveryMethod,
        onDismiss = onDismiss
    )

    // viewModel.clearSelection is passed as onConsumed, so the view model is told once the event
    // has been handled.
    br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect(
        event = state.event,
        onConsumed = viewModel::clearSelection
    ) { event: DeliveryMethodSelectionState.SelectionEvent ->
        when (event) {
            // Only SelectionDone dismisses the sheet; any other event is ignored here.
            DeliveryMethodSelectionState.SelectionEvent.SelectionDone -> {
                onDismiss()
            }

            else -> {
                //no-op
            }
        }
    }
}

/**
 * Content of the [DeliveryMethodBottomSheet]
 *
 * @param modifier [Modifier] to be applied to the layout
 * @param selected Current selected [DeliveryMethodFilter.DeliveryMethod]
 * @param onSelect Method to select a [DeliveryMethodFilter.DeliveryMethod]
 * @param onDismiss Method to dismiss the [DeliveryMethodBottomSheetContent]
 *
 * @see [DeliveryMethodSelectionBottomSheet]
 */
@Composable
internal fun DeliveryMethodBottomSheetContent(
    modifier: Modifier = Modifier,
    selected: DeliveryMethodFilter.DeliveryMethod? = null,
    onSelect: (DeliveryMethodFilter.DeliveryMethod) -> Unit = {},
    onDismiss: () -> Unit = { },
) {
    // Children stack top to bottom: handle, title, one row per method, then the close button, all
    // centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Sheet handle
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .width(56.dp)
                .height(4.dp)
                .background(DMTheme.colors.disabled, CircleShape)
        )

        // The title fills the width and uses centred text, so it stays centred even though the
        // column already centres its children.
        Text(
            text = stringResource(R.string.company_menu_delivery_method_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.Center,
            style = DMTheme.typography.h6
        )

        // Rows appear in the declared order: Delivery, Pickup, All. When selected is null, no row
        // matches, so no checkmark is shown.
        deliveryMethods.forEach { item ->
            val isItemSelected = item == selected

            // The 16dp padding goes on the row inside the Surface, so the padded area is also
            // clickable.
            DeliveryMethodItem(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                item = item,
                selected = isItemSelected
            ) {
                // A tap passes the row's own method upward; tapping the already selected row still
                // calls onSelect.
                onSelect(item)
            }

            // A divider follows every row, including the last one, which separates the list from
            // the close button.
            Divider(startIndent = 16.dp)
        }

        // The close button calls onDismiss directly and never reaches the view model, so closing
        // this way leaves the selection unchanged.
        TextButton(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            content = {
                Text(text = stringResource(R.string.company_menu_delivery_method_close))
            },
        )
    }
}

/**
 * Item from [DeliveryMethodBottomSheet]
 *
 * @param modifier [Modifier] to be applied to the layout
 * @param item Item from [DeliveryMethodFilter.DeliveryMethod]
 * @param selected Verifies if the item is currently selected
 * @param onClick Method to be called when the item is clicked
 *
 * @see [DeliveryMethodBottomSheet]
 * @see [DeliveryMethodFilter.DeliveryMethod]
 */
@Composable
private fun DeliveryMethodItem(
    modifier: Modifier = Modifier,
    item: DeliveryMethodFilter.DeliveryMethod,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Wrapping the whole Row in a clickable Surface makes the icon, title and blank space all
    // respond to one tap.
    Surface(
        onClick = onClick,
        content = {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // contentDescription is null because the title text next to it already names the
                // method.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = DMTheme.colors.textPrimary,
                )

                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 8.dp),
                    style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
                )

                // The weighted spacer takes up the remaining width, which pushes the checkmark to
                // the end edge of the row.
                Spacer(modifier = Modifier.weight(1f))

                // AnimatedVisibility animates the checkmark in or out whenever selected changes,
                // instead of switching it abruptly.
                AnimatedVisibility(
                    visible = selected,
                    content = {
                        Icon(
                            painter = painterResource(R.drawable.ic_company_menu_done),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = DMTheme.colors.primary,
                        )
                    }
                )
            }
        }
    )

}
