/*
 * Renders a checkout cart as a vertical column with a title, one product row per cart entry, a
 * centered checkout button and an optional company line. Dividers follow each product row, the
 * button and the company line. The composable keeps no state of its own. Product actions reach the
 * caller only as list indexes, so callers must map each index back to cart.products.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.checkout.StringIds
import app.theme.DMTheme
import app.ui.model.UiCart

import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.LineItem
import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

/**
 * The enabled flag goes to every product row and to the checkout button, so turning it off blocks
 * quantity changes and checkout together.
 */
@Composable
fun Cart(
    modifier: Modifier = Modifier,
    cart: UiCart,
    enabled: Boolean = true,
    showCompany: Boolean = false,
    onIncrement: (Int) -> Unit = {},
    onDecrement: (Int) -> Unit = {},
    onRemove: (Int) -> Unit = {},
    onProductClick: (Int) -> Unit = {},
    onCheckoutClick: () -> Unit = {},
) {
    // One spacing value is shared by the title, rows, dividers and company line, which keeps their
    // left edges aligned.
    val padding = 16.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        SectionTitle(
            modifier = Modifier.padding(start = padding),
            text = stringResource(StringIds.cartTitle)
        )

        // Each callback captures the index from forEachIndexed. For example, tapping increase on
        // the third product calls onIncrement(2). With an empty products list, only the title, the
        // button and what follows it appear.
        cart.products.forEachIndexed { index, product ->
            Product(
                modifier = Modifier.padding(padding),
                product = product,
                enabled = enabled,
                onIncrease = { onIncrement(index) },
                onDecrease = { onDecrement(index) },
                onClick = { onProductClick(index) },
            )

            Divider(
                modifier = Modifier.padding(start = padding),
            )
        }

        // The align modifier overrides the column's start alignment for this child only, so the
        // button sits centered.
        TextButton(
            onClick = onCheckoutClick,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = enabled,
        ) {
            Text(text = stringResource(StringIds.checkoutButton))
        }

        Divider(
            modifier = Modifier.padding(start = padding),
        )

        // Company section
        if (showCompany && cart.company.isNotBlank()) {
            // Shown only when the caller asks for it and the company text is not blank. A blank
            // name hides both this line and its divider.
            LineItem(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth(),
                text = stringResource(StringIds.companyLabel),
                rightText = cart.company,
                rightTextStyle = DMTheme.typography.body1.copy(fontWeight = FontWeight.Bold),
            )

            Divider(
                modifier = Modifier.padding(start = padding),
            )
        }
    }
}
