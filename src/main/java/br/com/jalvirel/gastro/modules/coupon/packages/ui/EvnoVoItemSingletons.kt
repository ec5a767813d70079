package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import coupon.Coupon
import coupon.CouponState
import br.com.jalvirel.gastro.R as CouponR
import br.com.jalvirel.gastro.modules.coupon.packages.ui.DefaultDescription
import br.com.jalvirel.gastro.modules.coupon.packages.ui.DefaultTitle
import br.com.jalvirel.gastro.R as BriveVelR
import app.util2.formatCurrency
import model.CouponPackageUiModel

/**
 * Each lambda lives in an object val, so every caller shares one instance instead of building a
 * new lambda on each recomposition.
 */
object EvnoVoItemSingletons {
    /**
     * The RowScope receiver limits this label to Row-based content slots, such as a button's
     * content.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(BriveVelR.string.coupon_package_button),
            style = evnoVoButtonTextStyle()
        )
    }

    /**
     * Only codeLabel comes from resources, so this preview needs a composition. The price string
     * is fixed and is not derived from the title or description values.
     */
    val packageItemPreview: @Composable () -> Unit = {
        EvnoVoItem(
            modifier = Modifier.padding(32.dp),
            item = CouponPackageUiModel(
                id = "i2",
                coupon = Coupon(
                    code = "CUPOMTESTE1",
                    discount = "R$ 5,00",
                    minimumOrderValue = "Apenas para pedidos a partir de R$35,00",
                    validity = "Válido até 30/06/2021 às 23h59min",
                    codeLabel = stringResource(CouponR.string.coupon_code_label),
                    state = CouponState.Default()
                ),
                title = DefaultTitle(
                    numberOfCoupons = 5,
                    money = 10.0.formatCurrency()
                ),
                description = DefaultDescription(
                    money = 5.0.formatCurrency(),
                    qtDays = 30
                ),
                price = "R$ 15,00"
            )
        )
    }
}
