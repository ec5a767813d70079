/*
 * Renders the header shown for a completed order: a check icon beside a bold status title, with
 * the order's optional title and its fulfillment details stacked under that title, and an optional
 * action section below. DoneOrderHeader places the icon, title and details block with a
 * ConstraintLayout inside a padded column on a colored surface. It hands the fulfillment text to
 * the private OrderDelivery. No state is kept, so the output depends only on the arguments.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import order.navigation.OrderStatusCodes
import app.theme.DMPalette
import app.theme.DMTheme
import design.Drawables
import app.orders.presentation.UiOrderFulfillment

/**
 * The padding is applied inside the surface, so the container color reaches the edges. A null
 * title drops the caption line, and a null onDone hides the hint and the button.
 */
@Composable
fun DoneOrderHeader(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    containerColor: Color = DMTheme.colors.primary,
    title: String?,
    delivery: UiOrderFulfillment,
    onDone: (() -> Unit)? = null
) {

    Surface(modifier = modifier, color = containerColor) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(padding)) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The three references let the icon, title and details block be placed relative to
                // each other instead of simply stacked.
                val (icon, titleRef, subtitle) = createRefs()

                // Linking the icon's top and bottom to the title centers it vertically on the
                // title line, whatever height the title text has.
                Icon(modifier = Modifier.constrainAs(icon) {
                         top.linkTo(titleRef.top)
                         bottom.linkTo(titleRef.bottom)
                         start.linkTo(parent.start)
                     },
                     painter = painterResource(Drawables.ic_check),
                     tint = DMPalette.Success.main)
                Text(modifier = Modifier.constrainAs(titleRef) {
                         top.linkTo(parent.top, 8.dp)
                         start.linkTo(icon.end, 8.dp)
                     },
                     text = stringResource(OrderStatusCodes.done_title),
                     style = DMTheme.typography.h6.copy(
                         fontWeight = FontWeight.Bold,
                         color = DMTheme.colors.textPrimary
                     ))
                // Order title and delivery details, aligned under the header title
                Column(modifier = Modifier.constrainAs(subtitle) {
                           // Starting at the title's start aligns the details with the title text
                           // rather than the icon. Ending at parent.end with fillToConstraints
                           // bounds the width, so long addresses wrap instead of overflowing.
                           top.linkTo(titleRef.bottom, 8.dp)
                           start.linkTo(titleRef.start)
                           end.linkTo(parent.end)
                           width = Dimension.fillToConstraints
                       },
                       verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (title != null) {
                        Text(text = title,
                             style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
                        )
                    }
                    // OrderDelivery emits its Texts straight into this Column, so they get the
                    // same 8dp spacing as the caption.
                    OrderDelivery(delivery = delivery)
                }
            }
            // This block sits in the outer Column, below the ConstraintLayout, so the hint and
            // button span the full padded width.
            if (onDone != null) {
                Text(modifier = Modifier.padding(top = 48.dp, bottom = 16.dp),
                     text = stringResource(OrderStatusCodes.done_button_hint),
                     style = DMTheme.typography.h6.copy(
                         fontWeight = FontWeight.Bold,
                         color = DMTheme.colors.textPrimary
                     )
                )
                Button(onClick = onDone, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(OrderStatusCodes.done_button))
                }
            }
        }
    }
}

/**
 * The Texts are emitted without a container, so their arrangement comes from the caller's layout
 * scope.
 */
@Composable
private fun OrderDelivery(
    modifier: Modifier = Modifier,
    delivery: UiOrderFulfillment
) {
    // delivery.title is a string resource id resolved here. The modifier applies only to this
    // first Text.
    Text(text = stringResource(delivery.title),
         modifier = modifier,
         style = DMTheme.typography.subtitle1.copy(
             fontWeight = FontWeight.Bold,
             color = DMTheme.colors.textPrimary
         )
    )
    Text(text = delivery.address,
         style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
    )
}
