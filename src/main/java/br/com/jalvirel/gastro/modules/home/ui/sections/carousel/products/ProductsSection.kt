/*
 * Shows a product carousel inside a Surface: CarouselSection lays out the items of the given
 * ProductCarouselSection, and each item is drawn by ProductCarouselItem, with a tap reported back
 * as that item.
 */
package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.products

import androidx.compose.foundation.layout.PaddingValues
import model.CarouselProduct
import carousel.CarouselSectionDefaults
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import app.home.model2.ProductCarouselSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection

/**
 * Padding defaults to CarouselSectionDefaults.contentPadding; the default onItemClick does
 * nothing, so taps are ignored unless a handler is passed.
 */
@Composable
fun ProductsCarouselSection(
    modifier: Modifier = Modifier,
    carousel: ProductCarouselSection,
    padding: PaddingValues = CarouselSectionDefaults.contentPadding,
    onItemClick: (CarouselProduct) -> Unit = {},
) {
    // Each item's onClick lambda captures its own item, so onItemClick receives the exact product
    // tapped.
    Surface {
        // The caller's modifier goes to CarouselSection, not to surface. Every item gets the same
        // width, that of the product image (132.dp).
        CarouselSection(
            modifier = modifier,
            carousel = carousel,
            contentPadding = padding,
        ) { item ->
            ProductCarouselItem(
                modifier = Modifier.width(132.dp),
                item = item,
                onClick = { onItemClick(item) },
            )
        }
    }
}
