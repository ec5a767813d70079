/*
 * Keeps two composable lambdas for the coupon companies error state as fields of a singleton
 * object, so each is built once and the same instance is reused. `lambda-1` draws the button label
 * and `lambda-2` draws CompaniesFromCouponError with nothing but a modifier that fills all the
 * space its parent gives.
 */
package br.com.jalvirel.gastro.modules.company.listing.bycoupon.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import resources.Strings
import app.theme.DMTheme
import java.util.Locale

object `ComposableSingletons$CompaniesFromCouponErrorKt` {
    // Label of the error screen's text button, shown in upper case
    val `lambda-1`: @Composable RowScope.() -> Unit =
        composableLambdaInstance(899578451, false, @Composable { _: RowScope ->
            val text: String = stringResource(
                Strings.company_from_coupon_error_button,
            ).uppercase(Locale.ROOT)
            // Locale.ROOT keeps the upper-casing the same on every device language, so a Turkish
            // locale, for example, does not turn "i" into a dotted capital.
            val appTheme = DMTheme
            Text(
                text = text,
                textStyle = appTheme.typography.button,
            )
        }) as @Composable RowScope.() -> Unit

    @Suppress("ktlint:standard:property-naming")
    @JvmField
    val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(-908495382, false, @Composable {
            CompaniesFromCouponError(
                modifier = Modifier
                    .fillMaxSize(),
            )
        }) as @Composable () -> Unit

}
