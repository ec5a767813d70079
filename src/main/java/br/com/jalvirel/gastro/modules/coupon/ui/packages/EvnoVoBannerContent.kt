/*
 * Renders a clickable coupon-package banner card with a leading image, a title, a description
 * followed by highlighted action text, and a trailing arrow, all inside a rounded bordered
 * surface. The public overload reads the title and description from a BannerConfig and passes them
 * to a private overload that builds the layout. The text styles are composable getters, so they
 * are rebuilt from the current theme each time they are read during composition.
 */
package br.com.jalvirel.gastro.modules.coupon.ui.packages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ResponsiveText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon as FoundationIcon

import br.com.jalvirel.gastro.R as AppR
import br.com.jalvirel.gastro.R as DesignSystemR
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * Passes bannerConfig.title and bannerConfig.description on unchanged; the default 16.dp padding
 * and no-op click go through as given.
 */
@Composable
fun EvnoVoBannerContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    bannerConfig: BannerConfig,
    onClick: () -> Unit = {}
) {
    EvnoVoBannerContent(
        modifier = modifier,
        contentPadding = contentPadding,
        title = bannerConfig.title,
        description = bannerConfig.description,
        onClick = onClick
    )
}

@Composable
private fun EvnoVoBannerContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    title: String,
    description: String,
    onClick: () -> Unit = {}
) {
    // The whole card is the click target, because onClick goes to Surface rather than to the inner
    // Row.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, ColorPalette.StatusColors.tint2),
        onClick = onClick
    ) {
        Row(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription means accessibility services skip this decorative image.
            Image(
                painter = painterResource(AppR.drawable.s0840_ds_coupon_percent_shade1_24),
                contentDescription = null
            )
            // weight(1f) gives this column all the row width left after the image, the arrow and
            // the two 12.dp gaps, so the arrow stays at the far end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is kept to one line.
                ResponsiveText(
                    text = title,
                    style = titleStyle,
                    maxLines = 1
                )
                // Both lines share descriptionStyle's 12.sp size; the action span overrides only
                // the color, to tint1.
                AnnotatedText(
                    modifier = Modifier.padding(top = 4.dp),
                    text = buildAnnotatedString {
                        append(description)
                        // The newline puts the action text on its own line under the description.
                        append('\n')
                        // Call to action highlighted on its own line below the description
                        withStyle(descriptionStyle.copy(color = ColorPalette.StatusColors.tint1).toSpanStyle()) {
                            // stringResource can be called here because buildAnnotatedString and
                            // withStyle run inline during composition.
                            append(stringResource(AppR.string.coupon_package_banner_action))
                        }
                    },
                    style = descriptionStyle
                )
            }

            // The arrow uses tint2, the same color as the card border.
            FoundationIcon(
                painter = painterResource(DesignSystemR.drawable.s0840_ds_ui_arrow_right_24),
                tint = ColorPalette.StatusColors.tint2
            )
        }
    }
}

private val titleStyle: TextStyle
    @Composable get() = DMTheme.typography
        .body1
        .copy(
            fontWeight = FontWeight.Bold,
            color = ColorPalette.shade4
        )

/**
 * This is body1 shrunk to 12.sp with a 16.sp line height, in the theme's secondary text color.
 */
private val descriptionStyle: TextStyle
    @Composable get() = DMTheme.typography
        .body1
        .copy(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            color = DMTheme.colors.textSecondary
        )
