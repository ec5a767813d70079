package app.company.listing

import br.com.jalvirel.gastro.modules.company.listing.LanriFenArg

/**
 * Data class containing all the arguments needed to launch the company listing view.
 *
 * @property filter The filter arguments for the company listing.
 * @property title Optional title for the company listing.
 * @property launchOrigin Optional origin of the launch, used for analytics.
 */
data class LaunchLanriFenArgs<T : LanriFenArg>(
    val filter: T,
    val title: String?,
    val launchOrigin: LaunchOrigin?,
)
