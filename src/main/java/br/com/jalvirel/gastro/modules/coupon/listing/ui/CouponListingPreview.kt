/*
 * Builds a design-time preview of the coupon listing screen in its loaded state, fed with two
 * hard-coded sample coupons.
 */
package br.com.jalvirel.gastro.modules.coupon.listing.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import coupon.Coupon

/**
 * Android Studio renders this function in its preview pane. The sample values are fixed literals,
 * except actionLabel, which is read from resources like the real screen's text.
 */
@Preview
@Composable
internal fun CouponListingPreview() {
    // hasMoreItems is true, so the screen receives the case where more items remain. The two
    // coupons differ in value format, a currency amount and a percentage, so both layouts show
    // side by side.
    CouponListingScreen(
        modifier = Modifier.fillMaxSize(),
        state = CouponListingState.LoadedState(
            hasMoreItems = true,
            items = listOf(
                Coupon(
                    code = "CUPOMTESTE1",
                    value = "R$ 5,00",
                    description = "Apenas para pedidos a partir de R$35,00",
                    period = "Válido até 30/06/2021 às 23h59min",
                    actionLabel = stringResource(id = R.string.coupon_apply_on_next_order_button)
                ),
                Coupon(
                    code = "CUPOMTESTE2",
                    value = "5,00 %",
                    description = "Apenas para pedidos a partir de R$35,00",
                    period = "Válido até 30/06/2021 às 23h59min",
                    actionLabel = stringResource(id = R.string.coupon_apply_on_next_order_button)
                )
            )
        )
    )
}
