/*
 * Builds a Compose confirmation prompt for a chosen card: a title, a description, a card row
 * showing the card's name and number, then a confirm button and a cancel text button.
 * CardSelectionConfirmation stacks these in a centred Column and hands card rendering to the
 * private CreditCardItem. Neither function keeps state; taps go straight to the two lambdas the
 * caller passes in. CreditCardItem overlays a start-edge accent bar and a bottom separator on the
 * card content inside a Box sized to that content's intrinsic height.
 */
package br.com.jalvirel.gastro.modules.checkout.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

import br.com.jalvirel.gastro.R

import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * The caller's modifier applies only to the outer Column; every child builds its own Modifier.
 * Both click callbacks default to empty lambdas, so a button does nothing unless a handler is
 * supplied.
 */
@Composable
fun CardSelectionConfirmation(
    modifier: Modifier = Modifier,
    cardName: String,
    cardNumber: String,
    onConfirmClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.card_confirmation_question_title),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            softWrap = true,
            style = DMTheme.typography.h6.copy(
                color = ColorPalette.shade4,
                fontWeight = FontWeight.Bold,
            ),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(
                R.string.card_confirmation_question_description,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            softWrap = true,
            style = DMTheme.typography.body1.copy(color = ColorPalette.Neutral.shade1),
        )
        // No spacer sits between the description and the card row, so the card follows the text
        // directly; the full-width modifier passed here is what CreditCardItem extends with its
        // intrinsic height.
        CreditCardItem(
            modifier = Modifier.fillMaxWidth(),
            cardName = cardName,
            cardNumber = cardNumber,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Padding comes after fillMaxWidth and height in the chain, so the 16dp horizontal inset
        // falls inside the full-width, 48dp-tall bounds instead of being added to them. The
        // "confirm-button" tag lets UI tests locate this button.
        Button(
            onClick = onConfirmClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .testTag("confirm-button")
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.card_confirmation_yes_button_label),
                style = DMTheme.typography.button,
                color = ColorPalette.shade4,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Sized like the confirm button so both rows line up, but it carries no test tag.
        TextButton(
            onClick = onCancelClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.card_confirmation_no_button_label),
                style = DMTheme.typography.button,
                color = ColorPalette.Neutral.shade1,
            )
        }
    }
}

@Composable
private fun CreditCardItem(
    modifier: Modifier,
    cardName: String,
    cardNumber: String,
) {
    Surface {
        // IntrinsicSize.Min gives the Box a height equal to the content Column's minimum intrinsic
        // height. The accent Divider's fillMaxHeight then spans exactly the card content rather
        // than an unbounded height.
        Box(modifier = modifier.height(IntrinsicSize.Min)) {
            // The 20dp start padding keeps the text clear of the 4dp accent bar drawn over the
            // Box's start edge.
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        painter = painterResource(R.drawable.ic_devices_other_24px),
                        contentDescription = null,
                        tint = DMTheme.colors.primary,
                    )
                    Spacer(Modifier.width(17.dp))
                    Text(
                        text = cardName,
                        color = DMTheme.colors.primary,
                        fontWeight = FontWeight.Bold,
                        style = DMTheme.typography.body1,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Invisible icon keeps the number aligned with the card name above
                    Icon(
                        painter = painterResource(R.drawable.ic_devices_other_24px),
                        contentDescription = null,
                        modifier = Modifier.alpha(0f),
                    )
                    // This width must match the 17dp spacer in the row above, or the number drifts
                    // out of line with the card name.
                    Spacer(Modifier.width(17.dp))
                    Text(
                        text = cardNumber,
                        color = DMTheme.colors.textSecondary,
                        lineHeight = 16.sp,
                        style = DMTheme.typography.body1,
                    )
                }
            }
            // fillMaxHeight plus a 4dp width turns the Divider into a vertical strip in the
            // primary colour along the start edge.
            Divider(
                modifier = Modifier.align(Alignment.CenterStart).fillMaxHeight().width(width = 4.dp),
                color = DMTheme.colors.primary,
            )
            // A 1dp separator in shade3, inset 16dp on both sides and lifted 1dp off the bottom
            // edge.
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter).padding(start = 16.dp, end = 16.dp, bottom = 1.dp),
                color = ColorPalette.shade3,
                thickness = 1.dp,
            )
        }
    }
}
