/*
 * Models the delivery-method filter as a list of options, by default Delivery and Pickup, plus an
 * optional single choice exposed as a set. Each method pairs an icon with a localized title, and
 * string values map back to methods through the companion lookup.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons.IconResources
import menu.CompanyMenuBinding

data class DeliveryMethodFilter(
    override val options: List<DeliveryMethod> = listOf(
        DeliveryMethod.Delivery,
        DeliveryMethod.Pickup,
    ),
    val selectedOption: DeliveryMethod? = null,
) : FilterGroup<DeliveryMethodFilter.DeliveryMethod> {

    /**
     * Holds zero or one element, so having no selection yields an empty set.
     */
    override val selected: Set<DeliveryMethod> = setOfNotNull(selectedOption)

    sealed interface DeliveryMethod : FilterGroup.FilterOption {

        val icon: Int

        data object Delivery : DeliveryMethod {
            val value = "DELIVERY"
            override val icon = IconResources.deliveryIcon
            override val title: String
                @Composable get() = stringResource(CompanyMenuBinding.deliveryTitle)
        }

        data object Pickup : DeliveryMethod {
            val value = "PICKUP"
            override val icon = IconResources.pickupIcon
            override val title: String
                @Composable get() = stringResource(CompanyMenuBinding.pickupTitle)
        }

        // All is not in the default options, so it appears only when a caller passes it in
        // explicitly.
        data object All : DeliveryMethod {
            private val value = "ALL"
            override val icon = IconResources.allIcon
            override val title: String
                @Composable get() = stringResource(CompanyMenuBinding.allTitle)
        }

        companion object DeliveryMethodLookup {

            // "ALL" is not resolvable here; only Delivery and Pickup map from a value
            fun fromValue(value: String?): DeliveryMethod? =
                when (value) {
                    // Matching is exact and case-sensitive, so "delivery" or null falls through to
                    // else and gives null.
                    Delivery.value -> Delivery
                    Pickup.value -> Pickup
                    else -> null
                }
        }
    }
}
