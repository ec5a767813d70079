/*
 * Builds a full-screen error screen by stacking three layers in a Box: a cropped background image,
 * a centred column holding the foundation GeneralError widget for a fixed "generic" error with one
 * main action, and a transparent top bar whose navigation button calls onBack. The screen holds no
 * state of its own and reports clicks only through the two callbacks.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.retrospective.ui.Error
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SmallTopAppBar
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.toText
import resources.Drawables
import resources.ContentStyle
import resources.IconResources
import ui.widgets.GeneralError as GeneralErrorModel
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.GeneralError
import ui.widgets.TextResource

/**
 * Both callbacks default to empty lambdas, so a caller that omits one gets a button that does
 * nothing when clicked.
 */
@Composable
fun Error(
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
    onBack: () -> Unit = {}
) = Surface(modifier) {
    // Box draws its children in declaration order, so the image sits at the bottom and the
    // toolbar, declared last, is on top, where its button stays visible and clickable.
    Box {
        // A null contentDescription marks the image as decorative for accessibility. Crop keeps
        // the aspect ratio while filling the whole Box and clips whatever overflows.
        Image(
            painter = painterResource(id = Drawables.errorImage),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // The column is centred in the Box, and its padding keeps the error content at least 32dp
        // from the side edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The foundation GeneralError widget draws the error; back is handled by the toolbar
            // below, and the action callback passes straight through.
            GeneralError(
                modifier = Modifier,
                error = GeneralErrorModel(
                    code = "generic",
                    image = IconResources.genericError,
                    mainActionText = TextResource.Res(ContentStyle.mainAction)
                ),
                onMainActionClick = onAction
            )
        }
        // Transparent toolbar laid over the background image
        SmallTopAppBar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopStart),
            title = {},
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(painter = painterResource(IconResources.closeIcon)) }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp
        )
    }
}
