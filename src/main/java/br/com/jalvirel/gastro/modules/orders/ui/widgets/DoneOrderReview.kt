/*
 * Renders the review left on a finished order: a bold title, star-rating rows for food and service
 * separated by dividers, and the customer's comments. DoneOrderReview reads a UiOrderReview, turns
 * a missing rating into 0 and missing comments into empty text, and passes each rating to
 * ReviewRatingRow. That row splits the rating into whole stars and a fractional remainder, then
 * paints five stars on canvases from one shared vector painter.
 */
package br.com.jalvirel.gastro.modules.orders.ui.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import kotlin.math.floor
import app.orders.presentation.UiOrderReview
import order.navigation.DrawableIds
import order.navigation.OrderStatusCodes
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Caller-supplied padding is applied inside the surface, so the background color also fills the
 * padded area.
 */
@Composable
fun DoneOrderReview(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
    color: Color = DMTheme.colors.background,
    review: UiOrderReview
) {

    Surface(modifier, color = color) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(padding)
        ) {
            Text(
                text = stringResource(OrderStatusCodes.reviewTitle),
                style = DMTheme.typography.subtitle1.copy(
                    color = DMTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold
                )
            )

            // A null food rating is shown as 0, which leaves all five stars untinted rather than
            // hiding the row.
            ReviewRatingRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .testTag("food-review-row"),
                title = stringResource(OrderStatusCodes.foodReviewLabel),
                rating = review.foodRating ?: 0f
            )

            Divider()

            ReviewRatingRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .testTag("service-review-row"),
                title = stringResource(OrderStatusCodes.serviceReviewLabel),
                rating = review.serviceRating ?: 0f
            )

            Divider()

            Text(
                text = stringResource(OrderStatusCodes.commentsLabel),
                modifier = Modifier.padding(top = 16.dp),
                style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
            )
            // Null comments become empty text, so the comments label still shows with nothing
            // under it.
            Text(
                text = review.comments ?: "",
                modifier = Modifier.padding(vertical = 8.dp),
                style = DMTheme.typography.caption.copy(color = DMTheme.colors.textSecondary)
            )
        }
    }
}

/**
 * Draws a title that takes the leftover width, followed by five 16dp star icons spaced 4dp apart.
 * No range check is made, so any rating of 5 or more tints all five stars.
 */
@Composable
private fun ReviewRatingRow(modifier: Modifier, title: String, rating: Float) {

    // One painter is remembered for the row and reused by every star's canvas instead of being
    // rebuilt per star.
    val starPainter = rememberVectorPainter(
        image = ImageVector.vectorResource(DrawableIds.star)
    )
    // For example, 3.5 gives fullRating 3, so stars 0 to 2 are fully tinted and star 3 is the
    // partial one.
    val fullRating = floor(rating).toInt()
    // Here 3.5 gives 0.5; a whole rating gives 0, which makes the overlay clip width zero.
    val partialFraction = rating - fullRating
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The weight pushes the stars to the row's end and lets long titles shrink instead of
        // overlapping them.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            style = DMTheme.typography.body1.copy(color = DMTheme.colors.textPrimary)
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(5) { index ->
                Canvas(modifier = Modifier.size(16.dp)) {
                    // Stars below the whole rating are tinted; the star at the rating's
                    // position gets a tinted overlay clipped to the fractional part.
                    val tint = ColorFilter.tint(ColorPalette.NeutralColors.hue9)
                    // Passing a null filter draws the vector with its own colors, which marks an
                    // unearned star.
                    with(starPainter) {
                        draw(
                            size = intrinsicSize,
                            colorFilter = if (index >= fullRating) null else tint
                        )
                    }
                    // The clip runs for every star, but the check inside means only one star
                    // actually draws within it.
                    clipRect(
                        right = this.size.width * partialFraction,
                    ) {
                        // With a rating of 5, fullRating is 5 and no index matches, so no partial
                        // overlay is drawn.
                        if (index == fullRating) {
                            with(starPainter) {
                                draw(
                                    size = intrinsicSize,
                                    colorFilter = ColorFilter.tint(ColorPalette.NeutralColors.hue9)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
