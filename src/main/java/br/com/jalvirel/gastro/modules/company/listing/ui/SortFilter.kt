/*
 * Defines the sort choices for the company listing and converts them to and from their string
 * form. Each option is a singleton with a localized title, an int from IconResources returned by
 * getAnalyticsId, and a fixed toString that fromValue matches against.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import filters.Actionable
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter.SortOption.DeliveryTime
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter.SortOption.Distance
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter.SortOption.Score
import icons.IconResources
import app.company.listing.ThemeStyleIds

/**
 * Options default to Score, DeliveryTime and Distance in that order, and selected stays null until
 * a choice is made.
 */
data class SortFilter internal constructor(
    val options: List<SortOption> = listOf(Score, DeliveryTime, Distance),
    val selected: SortOption? = null,
) {
    companion object SortOptionFactory {
        // Unknown or missing values fall back to Score.
        fun fromValue(value: String?): SortOption = when (value) {
            // Matching compares against each option's overridden toString, so "distance" gives
            // Distance, while "score", null or "foo" all give Score.
            DeliveryTime.toString() -> DeliveryTime
            Distance.toString() -> Distance
            else -> Score
        }
    }

    sealed interface SortOption : Actionable {
        @Composable
        fun getTitle(): String

        fun getAnalyticsId(): Int

        data object DeliveryTime : SortOption {
            @Composable
            override fun getTitle(): String = stringResource(ThemeStyleIds.sortDeliveryTime)
            override fun getAnalyticsId(): Int = IconResources.deliveryTime

            /**
             * fromValue compares against this exact text, so any string produced before a change
             * here would no longer map to DeliveryTime.
             */
            override fun toString(): String = "delivery-time"
        }

        data object Distance : SortOption {
            @Composable
            override fun getTitle(): String = stringResource(ThemeStyleIds.sortDistance)
            override fun getAnalyticsId(): Int = IconResources.distance

            override fun toString(): String = "distance"
        }

        data object Score : SortOption {
            @Composable
            override fun getTitle(): String = stringResource(ThemeStyleIds.sortScore)
            override fun getAnalyticsId(): Int = IconResources.score

            override fun toString(): String = "score"
        }
    }
}
