package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import layout.title
import app.company.ui.Strings

data class Filters(
    val deliveryMethod: DeliveryMethod = DeliveryMethod.All,
    val hasOnlinePaymentSelected: Boolean = false,
    val appliedFiltersCount: Int = 0,
) {

    sealed interface DeliveryMethod {

        val title: String
            @Composable get

        data object All : DeliveryMethod {
            override val title: String
                /**
                 * Built from title(this) rather than a string resource like Pickup and Delivery.
                 */
                @Composable get() = title(this)
        }

        data object Pickup : DeliveryMethod {
            override val title: String
                @Composable get() = stringResource(Strings.pickupTitle)
        }

        data object Delivery : DeliveryMethod {
            override val title: String
                @Composable get() = stringResource(Strings.deliveryTitle)
        }
    }
}
