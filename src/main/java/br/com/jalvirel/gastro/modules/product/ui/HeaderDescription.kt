/*
 * Renders a product's header block in two densities, a compact one and a default one. Both
 * composables stack the same pieces top to bottom: the name, a gap, the description when it is
 * non-null, a gap, a price section chosen by the Price subtype, a gap, and the company link. The
 * two differ only in gap sizes, row spacing and the text styles taken from the private getters at
 * the end. Those getters are @Composable because they read DMTheme, so each read builds a fresh
 * TextStyle during composition. onClick is passed only to the company link.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

/**
 * Compact variant: 8dp gaps and smaller fonts (12sp price, 10sp struck price, 12sp description)
 * for denser layouts.
 */
@Composable
fun CompactHeaderDescription(
    product: UiProduct,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = product.name,
            modifier = Modifier
                .fillMaxWidth(),
            style = compactNameStyle
        )

        Spacer(Modifier.height(8.dp))

        // When the description is null, only the Text is skipped and both spacers still render, so
        // name and price end up 16dp apart here (8 + 8) and 32dp apart in the default variant.
        product.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = compactDescriptionStyle
            )
        }

        Spacer(Modifier.height(8.dp))

        // Any Price subtype other than the two handled hits else and draws nothing, but the 12dp
        // spacer below is still added.
        when (val price = product.price) {
            is Price.WithDiscount -> {
                // alignByBaseline on each child overrides the row's Bottom alignment, so the 10sp
                // old price and the 12sp new price share a text baseline instead of bottom edges.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = price.oldValue,
                        style = compactOriginalPriceStyle
                    )

                    // The discounted price is drawn in hue8, while a Normal price keeps the base
                    // style's colour.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = price.value,
                        style = compactPriceStyle.copy(
                            color = ColorPalette.NeutralColors.hue8
                        )
                    )
                }
            }
            is Price.Normal -> {
                Text(
                    text = price.value,
                    modifier = Modifier.fillMaxWidth(),
                    style = compactPriceStyle
                )
            }
            else -> Unit
        }

        Spacer(Modifier.height(12.dp))

        product.company.Link(
            onClick = onClick
        )
    }
}

@Composable
fun HeaderDescription(
    product: UiProduct,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = product.name,
            modifier = Modifier
                .fillMaxWidth(),
            style = defaultNameStyle
        )

        Spacer(Modifier.height(16.dp))

        product.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = defaultDescriptionStyle
            )
        }

        Spacer(Modifier.height(16.dp))

        when (val price = product.price) {
            is Price.WithDiscount -> {
                // No vertical alignment is set here, and alignByBaseline alone lines up the 16sp
                // struck price with the 18sp current price.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = price.oldValue,
                        style = originalPriceStyle
                    )

                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = price.value,
                        style = defaultPriceStyle.copy(
                            color = ColorPalette.NeutralColors.hue8
                        )
                    )
                }
            }
            is Price.Normal -> {
                Text(
                    text = price.value,
                    modifier = Modifier.fillMaxWidth(),
                    style = defaultPriceStyle
                )
            }
            else -> Unit
        }

        Spacer(Modifier.height(12.dp))

        product.company.Link(
            onClick = onClick
        )
    }
}

/**
 * Starts from h6 but overrides the size to 24sp and forces bold, so only h6's other attributes
 * carry over.
 */
@get:Composable
private val defaultNameStyle: TextStyle
    get() = DMTheme.typography.h6
        .copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )

@get:Composable
private val compactNameStyle: TextStyle
    get() = DMTheme.typography.subtitle1
        .copy(
            fontWeight = FontWeight.Bold
        )

@get:Composable
private val defaultPriceStyle: TextStyle
    get() = DMTheme.typography.body1
        .copy(fontSize = 18.sp)

/**
 * Built from defaultPriceStyle, so it inherits body1 and only the size changes from 18sp to 12sp.
 */
@get:Composable
private val compactPriceStyle: TextStyle
    get() = defaultPriceStyle
        .copy(fontSize = 12.sp)

/**
 * Struck-through secondary colour marks the pre-discount amount, shown next to the current price.
 */
@get:Composable
private val originalPriceStyle: TextStyle
    get() = DMTheme.typography.body1
        .copy(
            color = DMTheme.colors.textSecondary,
            fontSize = 16.sp,
            textDecoration = TextDecoration.LineThrough
        )

/**
 * Starts from defaultPriceStyle rather than body1 directly, but its 18sp size is replaced by 10sp,
 * so the result differs from originalPriceStyle only in font size.
 */
@get:Composable
private val compactOriginalPriceStyle: TextStyle
    get() = defaultPriceStyle
        .copy(
            color = DMTheme.colors.textSecondary,
            fontSize = 10.sp,
            textDecoration = TextDecoration.LineThrough
        )

/**
 * Plain body1 with no overrides, which gives the default variant's description the theme's
 * standard body text.
 */
@get:Composable
private val defaultDescriptionStyle: TextStyle
    get() = DMTheme.typography.body1

/**
 * Same base as the default description, shrunk to 12sp for the compact layout.
 */
@get:Composable
private val compactDescriptionStyle: TextStyle
    get() = defaultDescriptionStyle
        .copy(fontSize = 12.sp)
