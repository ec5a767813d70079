/*
 * Draws the coupon part of a checkout screen: a title, then a full-width row with an icon and
 * label on the left and, on the right, either the applied coupon text or an action button.
 * CouponSection keeps no state of its own, so the caller supplies appliedCoupon and enabled. The
 * caller also gets every tap through the one onClick, whether it comes from the coupon text or the
 * button. The private MuchPlusLabel is drawn under the left label only when showMuchPlusLabel is
 * true.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets

import app.checkout.DrawableIds
import app.checkout.StringIds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.checkout.ui.widgets.common.SectionTitle
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ActionButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * A null appliedCoupon selects the button branch, and any non-null value, even an empty one,
 * selects the text branch. The enabled flag gates both branches, so with enabled false no tap
 * reaches onClick.
 */
@Composable
fun CouponSection(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    appliedCoupon: String? = null,
    showMuchPlusLabel: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The 16.dp spacing puts a fixed gap between the title and the row below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(text = stringResource(StringIds.sectionTitle))
        // SpaceBetween pins the icon-and-label group to the start and the coupon control to the
        // end of the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // wrapContentWidth keeps this group only as wide as its content, leaving the remaining
            // space for SpaceBetween to distribute.
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding comes before size in the chain, so the icon draws at 16.dp and takes
                // 24.dp of width in total (16 plus the 8.dp end gap).
                Icon(
                    modifier = Modifier.padding(end = 8.dp).size(16.dp),
                    painter = painterResource(DrawableIds.couponIcon),
                    tint = ColorPalette.shade3,
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This label uses the same string id as the section title above, so both show
                    // the same text.
                    Text(text = stringResource(StringIds.sectionTitle))
                    if (showMuchPlusLabel) {
                        MuchPlusLabel()
                    }
                }
            }
            // An applied coupon is shown as clickable text; otherwise a button is offered
            if (appliedCoupon != null) {
                // Only this row takes taps, not the whole section. When enabled is false the
                // coupon text is still shown but clicks are ignored.
                Row(
                    modifier = Modifier.clickable(
                        enabled = enabled,
                        onClick = onClick,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = appliedCoupon,
                        style = DMTheme.typography.body1.copy(
                            color = ColorPalette.BrandColors.tone2,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                    // The 4.dp start gap plus the 16.dp size makes the trailing icon take 20.dp of
                    // width.
                    Icon(
                        modifier = Modifier.padding(start = 4.dp).size(16.dp),
                        painter = painterResource(DrawableIds.appliedCouponIcon),
                        tint = ColorPalette.BrandColors.tone2,
                    )
                }
            } else {
                ActionButton(
                    onClick = onClick,
                    enabled = enabled,
                    text = stringResource(StringIds.couponButtonText),
                )
            }
        }
    }
}

/**
 * Places two caption texts side by side: a highlight part in a status colour at medium weight,
 * then a plain part in a neutral colour. Top alignment lines up their tops if their heights
 * differ.
 */
@Composable
private fun MuchPlusLabel(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(StringIds.muchPlusLabelHighlight),
            style = DMTheme.typography.caption.copy(
                color = ColorPalette.StatusColors.tint1,
                fontWeight = FontWeight.Medium,
            ),
        )
        Text(
            text = stringResource(StringIds.muchPlusLabelText),
            style = DMTheme.typography.caption.copy(color = ColorPalette.NeutralColors.hue10),
        )
    }
}
