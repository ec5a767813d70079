/*
 * Draws a vertical column of three filter chips for the company listing, driven wholly by an
 * immutable Filters value and three click callbacks. The composable keeps no state of its own. The
 * caller owns Filters and must pass a new value and recompose after a callback fires for any chip
 * to change. Delivery method labels are resolved during composition through the composable title
 * getters of the sealed DeliveryMethod hierarchy.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.company.ui.Strings
import app.layout.PaddingDefaults
import app.theme.ColorPalette
import app.theme.DMTheme
import ui.widgets.ChipDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.FilterChip
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import layout.title

/**
 * Every parameter has a default, so a bare call shows the unselected state: online payment not
 * highlighted and no count badge.
 */
@Composable
fun CompanyListFilters(
	modifier: Modifier = Modifier,
	padding: PaddingValues = PaddingDefaults.padding,
	filters: Filters = Filters(),
	onDeliveryMethodClick: () -> Unit = {},
	onOnlinePaymentClick: () -> Unit = {},
	onMoreFiltersClick: () -> Unit = {}
) {
	// Chips stack top-down 16dp apart, and the padding is applied after the caller's modifier, so
	// it sits inside it.
	Column(
		modifier = modifier
			.padding(paddingValues = padding),
		verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
		horizontalAlignment = Alignment.Start
	) {
		FilterChip(
			onClick = onDeliveryMethodClick,
			trailingIcon = { Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null) },
			content = { Text(text = filters.deliveryMethod.title ?: stringResource(Strings.deliveryMethod)) }
		)
		// The highlight only mirrors hasOnlinePaymentSelected; flipping that flag is the job of
		// whoever handles onOnlinePaymentClick.
		FilterChip(
			onClick = onOnlinePaymentClick,
			selected = filters.hasOnlinePaymentSelected,
			elevation = ChipDefaults.border().takeIf { filters.hasOnlinePaymentSelected },
			content = { Text(text = stringResource(Strings.onlinePayment)) }
		)
		FilterChip(
			onClick = onMoreFiltersClick,
			leadingIcon = { Icon(imageVector = Icons.Filled.FilterList, contentDescription = null) },
			trailingIcon = {
				// Round badge with the number of applied filters, shown only when there is at least one
				filters.appliedFiltersCount.takeIf { it > 0 }?.let {
					// With a count of 3, the badge shows "3" centred in a 16dp circle. For zero or
					// a negative count, takeIf yields null, so the trailing slot draws nothing.
					Box(
						modifier = Modifier
							.size(16.dp)
							.clip(CircleShape)
							.background(ColorPalette.shade6),
						contentAlignment = Alignment.Center
					) {
						Box {
							Text(
								text = "$it",
								modifier = Modifier.wrapContentSize(),
								color = DMTheme.colors.onPrimary,
								style = DMTheme.typography.caption
							)
						}
					}
				}
			},
			content = { Text(text = stringResource(Strings.moreFilters)) }
		)
	}
}

/**
 * The defaults describe no filtering. appliedFiltersCount is stored as given and is not derived
 * from the other two fields.
 */
data class Filters(
    val deliveryMethod: DeliveryMethod = DeliveryMethod.All,
    val hasOnlinePaymentSelected: Boolean = false,
    val appliedFiltersCount: Int = 0,
) {

    /**
     * There are three singleton variants, so a when over this type needs no else branch.
     */
    sealed interface DeliveryMethod {

        val title: String
            @Composable get

        /**
         * Unlike the other two variants, its title comes from the imported title function applied
         * to this object.
         */
        data object All : DeliveryMethod {
            override val title: String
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
