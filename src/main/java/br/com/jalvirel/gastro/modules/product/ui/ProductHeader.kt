/*
 * Renders the top section of a product screen as UiProduct extensions. Header picks the layout:
 * CompactHeader when the product has images but no cover URL, and HeaderDescription otherwise.
 * CompactHeader is a padded row with a cropped thumbnail and the compact description beside it.
 * When the product's company is not online, the thumbnail is dimmed and labelled closed. Both
 * paths route onCompanyLinkClick to the description's onClick.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import app.theme.ColorPalette
import app.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.R as DesignSystemR
import br.com.jalvirel.gastro.R as StringsR

@Composable
fun UiProduct.CompactHeader(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onCompanyLinkClick: () -> Unit,
) {
    // contentPadding is chained after the caller's modifier, so it sits inside any size or
    // background the caller sets. With the defaults, the thumbnail starts 16 dp in and the
    // description starts 12 dp to its right.
    Row(
        modifier =
            modifier
                .then(Modifier.padding(contentPadding)),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(shape = RoundedCornerShape(6.dp)) {
            // Sizing the Box to its children's intrinsic minimum makes it exactly the 90 by 67.5
            // dp image. The offline overlay's fillMaxSize then covers only the thumbnail, not the
            // whole row.
            Box(
                modifier =
                    Modifier
                        .width(IntrinsicSize.Min)
                        .height(IntrinsicSize.Min),
            ) {
                // 67.5 dp is 90 dp times 3/4, a 4:3 frame filled by cropping. The same placeholder
                // drawable is shown while loading, as fallback and on error.
                AsyncImage(
                    url = imageUrl,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .width(90.dp)
                            .height(67.5.dp),
                    placeholder = painterResource(DesignSystemR.drawable.image_placeholder),
                    fallback = painterResource(DesignSystemR.drawable.image_placeholder),
                    error = painterResource(DesignSystemR.drawable.image_placeholder),
                    contentScale = ContentScale.Crop,
                )
                // The 70 percent shade overlay and the closed label are drawn over the image only
                // while the company is offline.
                if (!company.isOnline) {
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(ColorPalette.shade1.copy(alpha = 0.7f)),
                    ) {
                        Text(
                            text = stringResource(StringsR.string.company_closed),
                            style =
                                DMTheme.typography.caption.copy(
                                    color = DMTheme.colors.onPrimary,
                                ),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        // Padding is zeroed because the Row already applied contentPadding. this@CompactHeader
        // passes the receiver product explicitly, since inside Row the plain receiver would be
        // ambiguous.
        CompactHeaderDescription(
            this@CompactHeader,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp),
            onClick = onCompanyLinkClick,
        )
    }
}

@Composable
fun UiProduct.Header(
    modifier: Modifier = Modifier,
    onCompanyLinkClick: () -> Unit = {},
) {
    // Example: no cover URL plus one or more images gives the compact thumbnail row with the
    // default 16 dp padding. Having a cover URL, or having no images at all, gives
    // HeaderDescription.
    if (!hasCoverUrl && hasImages) {
        CompactHeader(
            modifier = modifier,
            onCompanyLinkClick = onCompanyLinkClick,
        )
    } else {
        HeaderDescription(
            this,
            modifier = modifier,
            onClick = onCompanyLinkClick,
        )
    }
}
