package br.com.jalvirel.gastro.modules.home.ui.sections.carousel.products

import androidx.compose.foundation.layout.PaddingValues
import home.AddressSelectionState
import home.HomeErrorMessage
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import app.home.model2.ProductCarouselSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.home.ui.sections.carousel.CarouselSection

/**
 * Renders the product carousel. Each item click passes that item to onItemClick, which does
 * nothing by default.
 */
@Composable
fun ProductsCarouselSection(
    modifier: Modifier = Modifier,
    carousel: ProductCarouselSection,
    padding: PaddingValues = HomeErrorMessage.paddingValues(),
    onItemClick: (AddressSelectionState) -> Unit = {},
) {
    surface {
        // The caller's modifier goes to CarouselSection, not to surface. Every item gets the same
        // fixed size from HomeErrorMessage.itemSize().
        CarouselSection(
            modifier = modifier,
            section = carousel,
            padding = padding,
        ) { item ->
            ProductCarouselItem(
                modifier = Modifier.size(HomeErrorMessage.itemSize()),
                item = item,
                onClick = { onItemClick(item) },
            )
        }
    }
}
