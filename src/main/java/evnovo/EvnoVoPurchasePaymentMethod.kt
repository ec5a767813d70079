/*
 * Models a payment option as a localized name, readable only inside composition, plus an icon
 * resource id; Pix is the sole option declared.
 */
package evnovo

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.IconResources
import app.resources.StringResources

/**
 * Represents the payment methods currently supported to purchase a coupon package.
 */
sealed interface EvnoVoPurchasePaymentMethod {
    @get:Composable
    val name: String

    val icon: Int

    data object Pix : EvnoVoPurchasePaymentMethod {
        override val name: String
            @Composable get() = stringResource(StringResources.pixPaymentMethod)

        override val icon: Int
            get() = IconResources.pixIcon

        /**
         * Fixed, non-localized label, usable outside composition, unlike name.
         */
        override fun toString(): String = "Pix"
    }
}
