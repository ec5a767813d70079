/*
 * Holds composable lambdas for a coupon package item. One is a button label that reads a string
 * resource and draws it in the shared button style. The other is a preview that builds one sample
 * package model, with a coupon, title, description and price, and passes it to EvnoVoItem inside
 * 32 dp of padding.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import couponui.Coupon2
import couponui.CouponInfo
import br.com.jalvirel.gastro.R as CouponR
import br.com.jalvirel.gastro.modules.coupon.packages.ui.EvnoVoItemText.DefaultDescription
import br.com.jalvirel.gastro.modules.coupon.packages.ui.EvnoVoItemText.DefaultTitle
import br.com.jalvirel.gastro.R as BriveVelR
import app.util2.formatCurrency
import coupon4.EvnoVoItem as CouponPackageUiModel

object EvnoVoItemSingletons {
    /**
     * The RowScope receiver lets this lambda fill a Row-scoped content slot, such as a button's
     * content. It can only run inside a composition, because stringResource reads resources
     * through the current composition.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(BriveVelR.string.coupon_package_button),
            style = buttonStyle
        )
    }

    /**
     * The texts resolve their resources only in a composition. The price string
     * is fixed and is not derived from the title or description values.
     */
    val packageItemPreview: @Composable () -> Unit = {
        EvnoVoItem(
            modifier = Modifier.padding(32.dp),
            item = CouponPackageUiModel(
                id = "i2",
                coupon = Coupon2(
                    code = "CUPOMTESTE1",
                    discount = "R$ 5,00",
                    rules = "Apenas para pedidos a partir de R$35,00",
                    info = CouponInfo.Default()
                ),
                title = DefaultTitle(
                    quantity = 5,
                    value = 10.0.formatCurrency()
                ),
                description = DefaultDescription(
                    value = 5.0.formatCurrency(),
                    validityInDays = 30
                ),
                value = "R$ 15,00"
            )
        )
    }
}
