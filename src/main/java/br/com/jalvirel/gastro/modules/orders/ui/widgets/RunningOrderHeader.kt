/*
 * Draws the header of a running order: an optional tappable title, a vertical timeline of steps,
 * an optional follow-delivery banner, an optional warning box and an optional bottom button.
 * RunningOrderHeader is the public entry point and stacks these private pieces in that order,
 * telling each StepRow whether it is the last step. Tapping the title sets a remembered flag that
 * composes DeliveryEstimateAlert. Both ways of closing that dialog clear the flag again. The list
 * of steps must not be empty, since the delivered check reads its last element.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import androidx.compose.material.AlertDialog
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.orders.presentation.UiStateWarning
import app.orders.presentation.UiStep
import br.com.jalvirel.gastro.R
import app.theme.DMTheme
import app.theme.ColorPalette
import br.com.jalvirel.gastro.R as DesignR

// Composable para exibir a seção de acompanhamento da entrega.
@Composable
private fun FollowDeliverySection(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The gradient runs from fully transparent at the top of the image to white at its bottom, so
    // the picture fades into white behind the button.
    val gradient = Brush.verticalGradient(0f to Color.Transparent, 1f to Color.White)

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (image, content) = createRefs()

        // Elemento de fundo com imagem e gradiente.
        Box(
            modifier = Modifier
                .constrainAs(image) {
                    // Linked on all four sides, so the image box's bottom edge is also the
                    // layout's bottom edge.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            Image(
                painter = painterResource(R.drawable.follow_delivery_background),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            // matchParentSize takes the size the image already gave the box, so the gradient
            // covers exactly the picture without changing its size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(gradient)
            )
        }

        // Botão sobreposto à borda inferior do fundo.
        Row(
            modifier = Modifier.constrainAs(content) {
                // Top and bottom both tie to the image's bottom edge, which centres the button row
                // on that edge: half of it sits over the image and half below it.
                top.linkTo(image.bottom)
                bottom.linkTo(image.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            horizontalArrangement = Arrangement.Center
        ) {
            Button(
                onClick = onClick,
                content = { Text(stringResource(R.string.follow_delivery_button)) }
            )
        }
    }
}

// Composable para exibir o cabeçalho dos pedidos em execução.
@Composable
fun RunningOrderHeader(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    title: String? = null,
    subtitle: String? = null,
    steps: List<UiStep>,
    warning: UiStateWarning? = null,
    color: Color = DMTheme.colors.neutral,
    showBottomButton: Boolean = false,
    onButtonClick: (() -> Unit)? = null,
    onFollowDeliveryClick: () -> Unit = {}
) {
    // Remembered so the dialog stays open across recompositions. Tapping the title sets it and the
    // dialog's callback clears it.
    var alertVisible: Boolean by remember { mutableStateOf(false) }

    Surface(
        modifier = modifier,
        color = color
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(padding)
            ) {
                // With a null title this tappable row is not drawn, and it is the only place that
                // sets alertVisible, so the estimate dialog cannot open.
                title?.let {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp)
                            .clickable {
                                alertVisible = true
                            },
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = it,
                            style = DMTheme.typography.h6.copy(
                                color = DMTheme.colors.textPrimary,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        Icon(
                            modifier = Modifier.size(16.dp),
                            imageVector = Icons.Default.Info,
                        )
                    }
                }

                // Every step except the last gets showLine true and is drawn as done, with a
                // connecting line; the last step gets the animation. With three steps, indices 0
                // and 1 get lines and index 2, equal to lastIndex, animates. A single step has
                // lastIndex 0, so it animates.
                steps.forEachIndexed { index, step ->
                    StepRow(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(step.title),
                        details = step.additionalInfo,
                        showLine = index < steps.lastIndex && steps.size > 1
                    )
                }

                // steps.last() throws on an empty list, so callers must pass at least one step.
                // The banner appears only when the final step's stage is Delivered and a subtitle
                // is given; the subtitle text itself is not drawn here.
                if (steps.last().stage is UiStep.Stage.Delivered && subtitle != null) {
                    FollowDeliverySection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                        onClick = onFollowDeliveryClick
                    )
                }

                // The warning's title is a string resource id resolved here, while its message is
                // shown as given.
                warning?.let {
                    Warning(
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(it.title),
                        message = it.message
                    )
                }
            }

            // Both the flag and a callback are required, and the null check lets onButtonClick be
            // passed as a non-null lambda. This block sits outside the padded column, so the
            // divider spans the full surface width.
            if (showBottomButton && onButtonClick != null) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                )
                Button(
                    onClick = onButtonClick,
                    modifier = Modifier.padding(vertical = 16.dp),
                    content = { Text(stringResource(R.string.running_order_button)) }
                )
            }
        }
    }

    // Composed after the Surface rather than inside it. AlertDialog opens in its own window, so
    // its position here does not affect the header's layout.
    if (alertVisible) {
        DeliveryEstimateAlert {
            alertVisible = false
        }
    }
}

// Composable para exibir um passo do processo do pedido.
// Passos concluídos mostram um ícone de confirmação e a linha até o próximo passo;
// o passo atual mostra uma animação.
@Composable
private fun StepRow(
    modifier: Modifier = Modifier,
    title: String,
    details: List<String>,
    showLine: Boolean
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        val (icon, titleRef, detailRef, line) = createRefs()

        // showLine doubles as the done flag: rows with a line get a static check icon, while the
        // last row gets a looping animation in the same icon slot.
        if (showLine) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(icon) {
                        // Tying top and bottom to the title centres the 24 dp check box on the
                        // title line.
                        top.linkTo(titleRef.top)
                        bottom.linkTo(titleRef.bottom)
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(DesignR.drawable.ic_check),
                    tint = ColorPalette.Accent.shade1
                )
            }
        } else {
            // The composition is loaded from a raw resource and stays null until it is parsed;
            // during that time the animation shows nothing.
            val composition by rememberLottieComposition(
                spec = LottieCompositionSpec.RawRes(R.raw.step_in_progress)
            )
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(icon) {
                        // Only the top is linked, so the animation lines up with the title's top
                        // instead of being centred like the check icon.
                        top.linkTo(titleRef.top)
                        start.linkTo(parent.start)
                    },
                isPlaying = true,
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever
            )
        }

        Text(
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top)
                // The 8 dp margin after the 24 dp icon slot, together with fillToConstraints,
                // makes long titles wrap within the remaining width instead of running past the
                // edge.
                start.linkTo(icon.end, margin = 8.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            text = title,
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
        )

        Column(
            modifier = Modifier.constrainAs(detailRef) {
                top.linkTo(titleRef.bottom, margin = 8.dp)
                start.linkTo(titleRef.start)
                end.linkTo(parent.end)
                // This 24 dp bottom margin is the gap between consecutive rows, and the connecting
                // line extends into it.
                bottom.linkTo(parent.bottom, margin = 24.dp)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty details list leaves this column empty, but the 8 dp top margin and 24 dp
            // bottom margin still apply.
            details.forEach {
                Text(
                    text = it,
                    style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
                )
            }
        }
        if (showLine) {
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .background(ColorPalette.NeutralColors.hue4)
                    .constrainAs(line) {
                        // The 2 dp line stretches from 4 dp below the icon to 4 dp above the row's
                        // bottom. Linking both start and end to the icon centres it under the
                        // icon, so it crosses the row's bottom gap towards the next step's icon.
                        top.linkTo(icon.bottom, margin = 4.dp)
                        bottom.linkTo(parent.bottom, margin = 4.dp)
                        start.linkTo(icon.start)
                        end.linkTo(icon.end)
                        height = Dimension.fillToConstraints
                    },
            )
        }
    }
}

// Composable para exibir um alerta ou aviso.
@Composable
private fun Warning(
    modifier: Modifier = Modifier,
    title: String,
    message: String
) {
    // The background and border use fixed warning colours from the palette, not the header's color
    // parameter.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = ColorPalette.Warning.background,
        border = BorderStroke(1.dp, ColorPalette.Warning.border)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = DMTheme.typography.subtitle1.copy(color = DMTheme.colors.textPrimary)
            )
            Text(
                text = message,
                style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
            )
        }
    }
}


// Diálogo com a estimativa de tempo de entrega.
@Composable
private fun DeliveryEstimateAlert(onClick: () -> Unit) {
    // The same callback handles both outside-tap or back dismissal and the OK button, so either
    // way closes the dialog through the caller's state.
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // The End arrangement of the full-width row pushes this single button to the
                // trailing edge.
                Button(
                    onClick = onClick,
                    content = { Text(stringResource(R.string.delivery_estimate_ok_button)) }
                )
            }
        },
        title = {
            Text(
                text = stringResource(R.string.delivery_estimate_title),
            )
        },
        text = {
            Text(
                text = stringResource(R.string.delivery_estimate_message),
            )
        }
    )
}
