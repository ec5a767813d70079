/*
 * Draws the home screen's top bar on the primary theme colour: a tappable address block above a
 * full-width search field. Both blocks report taps to the caller through onEvent as HomeComponent
 * values. The bar keeps no state of its own. Everything it shows is read from the HomeBar passed
 * in, so the caller must recompose with a new HomeBar to change the title, subtitle or fading.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.home.model2.HomeComponent
import app.home.ui.HomeBar
import app.home.ui.HomeBarSpacing
import app.theme.DMTheme
import app.home.HomeStrings
import icons.IconResources

/**
 * padding defaults to HomeBarSpacing.padding and onEvent defaults to a no-op, so a bar built
 * without a handler still renders but its taps do nothing.
 */
@Composable
fun HomeTopBar(
    modifier: Modifier = Modifier,
    padding: PaddingValues = HomeBarSpacing.padding,
    homeBar: HomeBar,
    onEvent: (HomeComponent) -> Unit = {},
) {
    Surface(
        modifier = modifier,
        color = DMTheme.colors.primary,
        contentColor = DMTheme.colors.onPrimary,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The interaction source and unbounded ripple are remembered so recomposition reuses
            // them instead of creating new ones. The click sends selectedAddress as it stands,
            // which may be null when no address is chosen.
            Column(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = remember { ripple(bounded = false) },
                    onClick = { onEvent(SelectAddressClick(homeBar.selectedAddress)) } // Select Address on clicked
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The title depends only on isLoading and picks one of two string resources;
                // selectedAddress plays no part here.
                val title = when {
                    homeBar.isLoading -> stringResource(HomeStrings.homeRetryLabel)
                    else -> stringResource(HomeStrings.homeErrorMessage)
                }
                Text(
                    text = title,
                    style = DMTheme.typography.body1,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {

                    // When selectedAddress is non-null it is shown at full alpha 1. When it is
                    // null, the homeSubtitle resource is shown instead at alpha 0.7.
                    val subtitle = homeBar.selectedAddress ?: stringResource(HomeStrings.homeSubtitle)
                    val alpha = when {
                        homeBar.selectedAddress != null -> 1f
                        else -> 0.7f
                    }
                    // A single line with ellipsis keeps a long address from wrapping and growing
                    // the bar's height.
                    Text(
                        text = subtitle,
                        color = LocalContentColor.current.copy(alpha = alpha), // Use default onPrimary color and set alpha
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DMTheme.typography.caption,
                    )
                    // The arrow sits 10dp after the subtitle and is drawn at 18dp square.
                    Icon(
                        painter = painterResource(IconResources.arrowDown),
                        modifier = Modifier.padding(start = 10.dp).size(18.dp)
                    )
                }
            }

            // The whole width of this rounded surface is the tap target, and it sends SearchClick,
            // which carries no data.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(2.dp),
                contentColor = DMTheme.colors.onPrimary,
                onClick = { onEvent(SearchClick) }
            ) {
                Text(
                    text = stringResource(HomeStrings.homeTitle),
                    style = DMTheme.typography.subtitle1,
                )
            }
        }
    }
}
