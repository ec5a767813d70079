/*
 * Lays out the Much+ offer as one full-screen stack: the offer animation fills the background, the
 * top bar overlays it with a back button that calls onClose, and the bottom bar holds a filled buy
 * button above a white text button that skips the offer. No state is kept; each tap goes straight
 * to one of the three callbacks, whose empty defaults leave a button doing nothing when the caller
 * omits it.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton

/**
 * The Much+ offer between the stories and the summary: its animation with a buy button
 * ([onMuchPlusClick]) and a button that skips it ([onMuchPlusDismiss]).
 */
@Composable
fun MuchPlusOffering(
    modifier: Modifier = Modifier,
    animation: Animation,
    onMuchPlusClick: () -> Unit = {},
    onMuchPlusDismiss: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Dark behind the white texts until the animation draws, as behind the loading animation.
    Surface(modifier = modifier, color = AppColors.greyColor) {
        // Children are drawn in order, so both bars sit above the animation and get their taps
        // first.
        Box(modifier = Modifier.fillMaxSize()) {
            // Crop scales the animation to cover the whole screen, cutting off whatever overflows
            // on one axis.
            RetroLottieAnimation(
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                animation = animation,
            )

            // Unlike Playing, no stories state is passed here, only the back action.
            RetrospectiveTopBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                onBackClick = onClose,
            )

            RetrospectiveBottomBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            ) {
                // The 8 dp spacing separates the two buttons, and the buy button's 28 dp top
                // padding adds a gap above the pair.
                Column(
                    modifier = Modifier.padding(horizontal = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The buy button takes the theme's primary colours while the dismiss button
                    // has only white text, so the buy button is the filled one.
                    TextButton(
                        onMuchPlusClick,
                        modifier = Modifier
                            .padding(top = 28.dp)
                            .fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = DMTheme.colors.primary,
                            contentColor = DMTheme.colors.onPrimary,
                        ),
                    ) {
                        Text(stringResource(R.string.retrospective_much_plus_buy))
                    }

                    TextButton(
                        onClick = onMuchPlusDismiss,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
                    ) {
                        Text(stringResource(R.string.retrospective_much_plus_ignore))
                    }
                }
            }
        }
    }
}
