/*
 * Shows the product's sizes in a titled section, one option per size. The option matching
 * selectedSize is marked, and a click passes that option's size to onSizeSelected.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SelectionList
import strings.ProductStrings

@Composable
fun UiProduct.SizeSelectionSection(
    modifier: Modifier = Modifier,
    selectedSize: UiSize? = null,
    onSizeSelected: (UiSize) -> Unit = {},
) {
    ProductSection(
        modifier = modifier,
        title = stringResource(ProductStrings.size),
    ) {
        val sizes = this.sizes.map {
            SizeSelectionOption(it)
        }
        // Passes empty per-option content, so size rows show no extra element such as the price
        // column used for additional items.
        SelectionList(
            modifier = Modifier.fillMaxWidth(),
            options = sizes,
            selected = selectedSize,
            content = {},
            onClick = {
                onSizeSelected(it.value)
            },
        )
    }
}
