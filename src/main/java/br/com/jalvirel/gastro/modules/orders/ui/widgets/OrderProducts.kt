/*
 * Renders an order's products as a three-column table through the Table widget: an intrinsic-width
 * column, a weighted middle column and an intrinsic column aligned to the end, with a Divider as
 * each row's decoration. OrderProductField picks the cell content by field index. Index 0 gives
 * the quantity in bold primary colour. Index 1 gives the name with its complements stacked below
 * it. Any other index gives the price.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.orders.presentation.UiProduct
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Sizing
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Table
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.orders.ui.OrderResources

@Composable
private fun OrderProductField(product: UiProduct, field: Int) {
    // Any index other than 0 or 1 falls through to the price branch, so an out-of-range field
    // shows the price instead of failing.
    when (field) {
        0 -> Text(
            text = product.quantity,
            style = DMTheme.typography.body1.copy(
                color = DMTheme.colors.primary,
                fontWeight = FontWeight.Bold
            )
        )
        1 -> {
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Additional items, followed by the formatted comment when one is present
                val complements = product.additionalItems + if (product.comments.isNotBlank()) {
                    // The comment is formatted through the templateComment string resource, and a
                    // blank or whitespace-only comment adds nothing, so a product with no
                    // additional items and no comment shows only its name.
                    listOf(stringResource(OrderResources.string.templateComment, product.comments))
                } else {
                    emptyList()
                }

                Text(
                    text = product.name,
                    style = DMTheme.typography.body1.copy(
                        color = DMTheme.colors.onBackground,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Each complement gets 8 dp of top padding, which spaces it from the name and from
                // the line above; for example, two additional items plus a comment give three
                // lines under the name.
                complements.forEach { complement ->
                    Text(
                        text = complement,
                        modifier = Modifier.padding(top = 8.dp),
                        style = DMTheme.typography.body1.copy(
                            color = DMTheme.colors.primary
                        )
                    )
                }
            }
        }

        else -> Text(
            text = product.price,
            modifier = Modifier,
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.primary)
        )
    }
}

/**
 * Only the middle column is weighted, so it takes the leftover width while the other two keep
 * their intrinsic widths. rowCount follows the list size, so an empty list gives zero rows.
 */
@Composable
fun OrderProducts(modifier: Modifier = Modifier, products: List<UiProduct>) = Table(
        modifier = modifier,
        rowModifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        columnCount = 3,
        columnSizing = mapOf(
            0 to Sizing.Intrinsic,
            1 to Sizing.WeightedSizing(),
            2 to Sizing.Intrinsic
        ),
        columnAlignments = mapOf(2 to Alignment.CenterEnd),
        rowCount = products.count(),
        rowDecoration = { _ -> Divider() }
    ) { row, column ->
        OrderProductField(products[column], row)
    }
