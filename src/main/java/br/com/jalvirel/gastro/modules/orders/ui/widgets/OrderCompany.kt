/*
 * Shows one company of an order as a row with its image and bold name. When a click handler is
 * supplied, a tappable caption appears under the name, and a divider follows the row. Only
 * imageUrl and name are read from UiCompany. The caption text defaults to a string resource, but
 * callers may pass their own.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources
import app.orders.presentation.UiCompany
import resources.Dimens
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * name is the caption text, not the company name. Its default is read from resources during
 * composition, which a composable's default argument is allowed to do. Leaving onClick null
 * removes the caption entirely.
 */
@Composable
fun OrderCompany(
    modifier: Modifier,
    company: UiCompany,
    name: String = stringResource(id = OrderResources.orderResId02),
    onClick: (() -> Unit)? = null
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(1.dp, Color(0xFFEDEDF0))
        ) {
            // The image is fixed at 60 by 45dp inside a 4dp rounded surface with a 1dp border, and
            // a placeholder painter is set.
            AsyncImage(
                url = company.imageUrl,
                contentDescription = null,
                modifier = Modifier.width(60.dp).height(45.dp),
                placeholder = painterResource(Dimens.ic_delivery)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = company.name,
                style = DMTheme.typography.body1.copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )
            // The caption exists only when onClick is non-null. The parameter is a val, so it is
            // smart-cast inside let and can be invoked directly.
            onClick?.let {
                // ClickableText passes the tapped character offset, which is ignored here, so a
                // tap anywhere on the caption calls onClick once.
                ClickableText(
                    text = AnnotatedString(name),
                    modifier = Modifier.padding(top = 8.dp),
                    style = DMTheme.typography.body2.copy(
                        color = ColorPalette.shade3,
                        fontWeight = FontWeight.SemiBold
                    ),
                    onClick = { onClick.invoke() }
                )
            }
        }
    }
    // The divider sits outside the Row, so it is emitted after the row into the caller's layout,
    // and the row's modifier does not apply to it.
    Divider()
}
