/*
 * Draws a company's name as a tappable link, with an icon and the name text side by side in one
 * row. Both are colored from a single text style, and a tap calls the caller's onClick. The
 * default style is read from the app theme, so it can only be resolved inside composition.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import icons.IconResources
import app.theme.DMTheme

@Composable
fun UiCompany.Link(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
    style: TextStyle = defaultCompanyLinkStyle
) {
    // The interaction source and the ripple are remembered so the same instances are kept across
    // recompositions, and the ripple is bounded with a 4 dp radius.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = remember { ripple(true, radius = 4.dp) },
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon takes its tint from style.color, so passing a custom style recolors the icon
        // and the text together.
        Icon(painter = painterResource(id = IconResources.companyLink), tint = style.color)
        Text(text = name, style = style)
    }
}

private val defaultCompanyLinkStyle: TextStyle
    @Composable
    get() = DMTheme.typography.body2
        .copy(
            color = DMTheme.colors.primary,
            fontSize = 12.sp
        )
