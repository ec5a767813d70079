/*
 * Holds ready-made composable lambdas that render sample coupon cards, apparently for previews.
 * The three card lambdas each fill a coupon layout (CouponItem or CouponItemDetailed) with fixed
 * Portuguese sample text and pass in one of three outlined "Ver lojas" button lambdas. Each button
 * lambda in turn hands TextButton one of the label lambdas as its row content. All members are
 * read only when a lambda runs inside composition, so none of them has to be declared before the
 * ones that use it.
 */
package br.com.jalvirel.gastro.modules.coupon.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import data.Coupon
import data.CouponStrings
import app.theme.ColorPalette
import app.theme.DMTheme

private object UiCouponSingletons {

    /**
     * Builds a sample Coupon with new = true. stringResource resolves the icon string only while
     * this lambda is composing, since it is a composable call and cannot run when the object is
     * initialized.
     */
    val couponCardPreview: @Composable () -> Unit = {
        CouponItem(
            coupon =
                Coupon(
                    code = "CUPOMTESTE1",
                    value = "R$ 5,00",
                    description = "Apenas para pedidos a partir de R$35,00",
                    expiration = "30/06/2021 às 23h59min",
                    new = true,
                    icon = stringResource(CouponStrings.couponIcon)
                ),
            modifier = Modifier.fillMaxWidth(),
            button = couponItemButton
        )
    }

    /**
     * The detailed layout takes its description as an array of separate lines rather than one
     * string, here three lines.
     */
    val couponPreview: @Composable () -> Unit = {
        CouponItemDetailed(
            modifier = Modifier.fillMaxWidth(),
            title = "#CUPOMTESTE1",
            value = "R$ 5,00",
            description =
            arrayOf(
                "Apenas para pedidos a partir de R$35,00",
                "Válido até 30/06/2021 às 23h59min",
                "Válido para primeiro pedido"
            ),
            icon = stringResource(CouponStrings.couponIcon),
            button = couponItemSecondaryButton
        )
    }

    /**
     * Same detailed layout, with a subtitle and a tinted icon background and foreground added. Its
     * title describes a bundle while the value shows a single amount.
     */
    val couponDetailsPreview: @Composable () -> Unit = {
        CouponItemDetailed(
            modifier = Modifier.fillMaxWidth(),
            title = "5 cupons de R$ 10,00",
            subtitle = "Plus+",
            iconBackground = ColorPalette.StatusColors.tint1,
            iconTint = ColorPalette.StatusColors.tint2,
            value = "R$ 5,00",
            description =
            arrayOf(
                "Apenas para pedidos a partir de R$35,00",
                "Válido até 30/06/2021 às 23h59min",
                "Válido para primeiro pedido"
            ),
            icon = stringResource(CouponStrings.couponIcon),
            button = couponItemActionButton
        )
    }



    /**
     * Renders nothing, for slots that need some composable but should stay empty.
     */
    val placeholderContent: @Composable () -> Unit = { }

    /**
     * The RowScope receiver matches the TextButton content slot. copy keeps the theme's button
     * style and overrides only the font size, setting it to 14.sp.
     */
    val verLojasLink: @Composable RowScope.() -> Unit = { Text(
        "Ver lojas",
        style = DMTheme.typography.button.copy(
            fontSize = 14.sp
        )
    ) }

    /**
     * onClick is a no-op, so tapping does nothing. It reads verLojasLink through the object each
     * time it is composed.
     */
    val couponItemActionButton: @Composable ColumnScope.() -> Unit = {
        TextButton(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.5.dp, ColorPalette.shade5),
            content = UiCouponSingletons.verLojasLink
        )
    }

    val verLojasLabel: @Composable RowScope.() -> Unit = {
        Text(
            "Ver lojas",
            style = DMTheme.typography.button.copy(
                fontSize = 14.sp
            )
        )
    }
    /**
     * Used as the button of couponCardPreview, with the same outlined 6.dp shape and 1.5.dp shade5
     * border as the other buttons.
     */
    val couponItemButton: @Composable ColumnScope.() -> Unit = {
        TextButton(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.5.dp, ColorPalette.shade5),
            content = UiCouponSingletons.verLojasLabel
        )
    }

    val verLojasText: @Composable RowScope.() -> Unit = {
        Text(
            "Ver lojas",
            style = DMTheme.typography.button.copy(
                fontSize = 14.sp
            )
        )
    }
    /**
     * Used as the button of couponPreview, drawing its label from verLojasText.
     */
    val couponItemSecondaryButton: @Composable ColumnScope.() -> Unit = {
        TextButton(
            onClick = { },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(6.dp),
            border = BorderStroke(1.5.dp, ColorPalette.shade5),
            content = UiCouponSingletons.verLojasText
        )
    }
}
