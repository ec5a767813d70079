/*
 * Renders a titled horizontal strip of product suggestion cards for the checkout cart.
 * SuggestionsSection places a section title above a LazyRow and emits one fixed-size
 * ProductSuggestion per list entry. Each ProductSuggestion draws a bordered, clickable card with a
 * thumbnail on the left and a title, an optional message and an optional price stacked on the
 * right. Taps go back to the caller as the tapped product's id, not its position in the list.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.checkout.StringIds
import app.theme.ColorPalette
import app.theme.DMTheme
import app.ui.model.UiProductSuggestion

import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

import resources.Dimens

/**
 * Every card in the row gets the same 240 by 80 dp size, so cards do not grow to fit their text.
 */
val itemWidth = 240.dp
val itemHeight = 80.dp

@Composable
fun ProductSuggestion(
    modifier: Modifier = Modifier,
    product: UiProductSuggestion,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        border = BorderStroke(1.dp, ColorPalette.AccentColors.tint4),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.padding(8.dp)
        ) {
            Surface(
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(1.dp, ColorPalette.AccentColors.tint4)
            ) {
                // A null imageUrl shows the static placeholder directly; otherwise the loader
                // shows that same placeholder until the image arrives. Both branches are 60 by 45
                // dp, so the text column always starts at the same offset.
                if (product.imageUrl != null) {
                    AsyncImage(
                        url = product.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .width(60.dp)
                            .height(45.dp),
                        placeholder = painterResource(Dimens.productPlaceholder)
                    )
                } else {
                    Image(
                        painter = painterResource(Dimens.productPlaceholder),
                        contentDescription = null,
                        modifier = Modifier
                            .width(60.dp)
                            .height(45.dp)
                    )
                }
            }
            // weight(1f) gives the column whatever width the row has left: for a Row of width W,
            // that is W minus 16 dp of row padding minus 60 dp of thumbnail, and the 12 dp start
            // padding comes out of that share.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            ) {
                Text(
                    text = product.title,
                    style = DMTheme.typography.h6,
                    color = DMTheme.colors.textPrimary
                )
                // A null message or price is skipped entirely, together with its top padding, so
                // the card leaves no blank gap.
                if (product.message != null) {
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = product.message,
                        style = DMTheme.typography.body1,
                        color = DMTheme.colors.textSecondary
                    )
                }
                if (product.price != null) {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = product.price,
                        style = DMTheme.typography.body1,
                        color = ColorPalette.NeutralColors.hue8
                    )
                }
            }
        }
    }
}

@Composable
fun SuggestionsSection(
    modifier: Modifier = Modifier,
    title: String = stringResource(StringIds.suggestionsTitle),
    list: List<UiProductSuggestion> = emptyList(),
    onItemSelected: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        SectionTitle(
            modifier = Modifier.padding(bottom = 8.dp),
            text = title
        )
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Keys are product ids, so ids must be unique within the list because LazyRow rejects
            // duplicate keys. An empty list shows only the title.
            items(list.size, key = { list[it].id }) { index ->
                ProductSuggestion(
                    modifier = Modifier
                        .width(itemWidth)
                        .height(itemHeight)
                        .padding(end = 8.dp),
                    product = list[index],
                    onClick = {
                        onItemSelected(list[index].id)
                    }
                )
            }
        }
    }
}
