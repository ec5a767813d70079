/*
 * Renders one order as a clickable card: the company logo, a column with company name, label,
 * placement date and total, and a timeline-style status block below when the order has a current
 * status. That block stacks an animated Lottie indicator, a thin connector from the logo down to
 * that indicator, and the status text with an optional description. A copy-QR-code button appears
 * under the status only for a waiting-payment status whose isPixCodeAvailable is true. One
 * ConstraintLayout places every piece, so vertical order comes from the links between references,
 * not from declaration order.
 */
package br.com.jalvirel.gastro.modules.orders.list.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.orders.mapper.OrderSummary
import br.com.jalvirel.gastro.R
import resources.Dimens
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * onClick covers the whole Surface, while onCopyQrCodeClick fires only from the button. The
 * padding is applied inside the Surface, so the padded area is still clickable.
 */
@Composable
fun OrderItem(
    modifier: Modifier = Modifier,
    item: OrderSummary,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit = {},
    onCopyQrCodeClick: () -> Unit = {},
) {
    // The composition loads asynchronously and is null until it is ready, so the animation draws
    // nothing at first. It is remembered across recompositions and is loaded even when the status
    // block is hidden.
    val lottieStartingStatusComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(
            resId = R.raw.step_in_progress
        )
    )

    // One gap is shared by the total's top padding, the spacing between status lines and the
    // button's vertical content padding.
    val spacing = 4.dp

    Surface(
        modifier = modifier,
        onClick = onClick
    ) {
        ConstraintLayout(
            modifier = Modifier.padding(padding)
        ) {
            // Each of the six references is bound to exactly one child through constrainAs.
            // successState is the order-info column, not a status view.
            val (logo, startingStatusLottie, startingStatusSquare, successState, startingStatusMessages, qrCode) = createRefs()
            // The logo is a fixed 60x45 dp area cropped to fill. The same placeholder covers
            // loading, load failure and a null URL.
            AsyncImage(
                modifier = Modifier.constrainAs(logo) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)

                    width = Dimension.value(60.dp)
                    height = Dimension.value(45.dp)
                },
                model = item.companyImageUrl,
                placeholder = painterResource(id = Dimens.logoPlaceholder),
                error = painterResource(id = Dimens.logoPlaceholder),
                fallback = painterResource(id = Dimens.logoPlaceholder),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
            // The connector has no content, so its background is what draws it. It is 2 dp wide
            // and centred under the logo. fillToConstraints stretches its height from 8 dp below
            // the logo to 8 dp above the Lottie indicator.
            Box(
                modifier = Modifier
                    .constrainAs(startingStatusSquare) {
                        start.linkTo(logo.start)
                        end.linkTo(logo.end)
                        top.linkTo(logo.bottom, margin = 8.dp)
                        bottom.linkTo(startingStatusLottie.top, margin = 8.dp)

                        width = Dimension.value(2.dp)
                        height = Dimension.fillToConstraints

                        visibility = if (item.current != null) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                    }
                    .background(ColorPalette.shade15)
            )
            // The indicator's top and bottom link to the status column, which centres it
            // vertically beside the status text. It loops forever while visible.
            LottieAnimation(
                modifier = Modifier
                    .constrainAs(startingStatusLottie) {
                        start.linkTo(logo.start)
                        end.linkTo(logo.end)
                        top.linkTo(startingStatusMessages.top)
                        bottom.linkTo(startingStatusMessages.bottom)

                        width = Dimension.value(24.dp)
                        height = Dimension.value(24.dp)

                        visibility = if (item.current != null) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                    },
                composition = lottieStartingStatusComposition,
                isPlaying = true,
                restartOnPlay = true,
                iterations = LottieConstants.IterateForever
            )

            // The column starts 16 dp after the logo and fills to the parent's end.
            // fillToConstraints bounds its width, so long text wraps inside the card.
            Column(
                modifier = Modifier
                    .constrainAs(successState) {
                        start.linkTo(logo.end, margin = 16.dp)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.fillToConstraints
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.companyName,
                    style = companyTextStyle,
                )

                Text(
                    text = item.label.text,
                    color = DMTheme.colors.textSecondary,
                    style = secondaryTextStyle
                )

                Text(
                    text = item.placementDate,
                    color = DMTheme.colors.textSecondary,
                    style = secondaryTextStyle
                )

                Text(
                    text = item.total,
                    modifier = Modifier.padding(top = spacing),
                    style = totalStyle
                )
            }

            // This column sits 16 dp below the info column. It starts at logo.end with no margin,
            // unlike the info column above.
            Column(
                modifier = Modifier
                    .constrainAs(startingStatusMessages) {
                        start.linkTo(logo.end)
                        top.linkTo(successState.bottom, margin = 16.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints

                        visibility = if (item.current != null) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                    },
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // Visibility Gone does not skip composition, so the null check is still needed
                // here to read the status text safely.
                item.current?.let { buildStatus ->
                    Text(
                        text = buildStatus.text,
                        style = companyTextStyle,
                    )
                }
                // The description is optional, and its line is omitted when it is null.
                item.current?.description?.let { description ->
                    Text(
                        text = description,
                        color = DMTheme.colors.textSecondary,
                        style = secondaryTextStyle
                    )
                }
            }

            // The button has a fixed 32 dp height and aligns with the status column's start, 8 dp
            // below it.
            Button(
                modifier = Modifier
                    .height(height = 32.dp)
                    .constrainAs(qrCode) {
                        start.linkTo(startingStatusMessages.start)
                        top.linkTo(startingStatusMessages.bottom, margin = 8.dp)

                        // The safe cast yields null for any other status or no status. Comparing
                        // with true turns that null into Gone.
                        visibility = if ((item.current as? UiOrderStatus.WaitingPayment)?.isPixCodeAvailable == true) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                    },
                onClick = onCopyQrCodeClick,
                contentPadding = PaddingValues(
                    horizontal = 16.dp, vertical = spacing
                ),
            ) {
                Text(
                    text = "Copiar QR Code",
                    style = copyQrCodeStyle
                )
            }
        }
    }
}

/**
 * These getters are composable because they read theme values during composition. They are
 * re-evaluated on every access, so a theme change reaches the text.
 */
private val companyTextStyle: TextStyle
    @Composable get() = DMTheme.typography.subtitle1

private val secondaryTextStyle: TextStyle
    @Composable get() = DMTheme.typography.caption

/**
 * The total's Text passes no color, so this neutral color from the copied caption style is the one
 * shown.
 */
private val totalStyle: TextStyle
    @Composable get() = secondaryTextStyle.copy(
        color = ColorPalette.NeutralColors.hue8
    )

/**
 * The button style overrides size, weight and letter spacing. The em unit scales with font size,
 * so 1.25 em at 14 sp gives about 17.5 sp between letters.
 */
private val copyQrCodeStyle: TextStyle
    @Composable get() = DMTheme.typography.button.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.25.em
    )
