/*
 * Shows a fixed-height cover image loaded from a URL over a light grey background, and it can
 * optionally be tapped. The content scale is kept in composable state: it starts as Crop and
 * switches to Fit once the load fails, so the placeholder icon is shown whole.
 */
package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AsyncImage
import icons.IconResources

private val coverHeight = 240.dp

@Composable
fun Cover(
    modifier: Modifier = Modifier,
    url: String?,
    onClick: (() -> Unit)? = null
) {
    // This is remembered so that the switch to Fit made in onError survives the recomposition it
    // triggers.
    var scale by remember { mutableStateOf(ContentScale.Crop) }

    val clickableModifier = modifier
        .background(coverBackground)
        .height(coverHeight)
        .let {
            // With a null onClick no clickable modifier is added, so the cover gets no click
            // handling or ripple.
            if (onClick == null) it else it.clickable(onClick = onClick)
        }

    AsyncImage(
        url = url,
        contentDescription = null,
        modifier = clickableModifier,
        placeholder = painterResource(IconResources.coverPlaceholder),
        error = painterResource(IconResources.coverPlaceholder),
        fallback = painterResource(IconResources.coverPlaceholder),
        contentScale = scale,
        // A failed load shows the placeholder, which is fitted instead of cropped
        onError = { scale = ContentScale.Fit }
    )
}

private val coverBackground = Color(0xFFF4F4F4)
