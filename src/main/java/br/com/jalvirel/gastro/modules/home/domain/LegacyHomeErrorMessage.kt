/*
 * Holds legacy home error screen content with a required image name and an action that is either a
 * refresh or clear-filters text action or a link.
 */
package br.com.jalvirel.gastro.modules.home.domain

import icons.IconResources
import app.legacy.DrawableIds

data class LegacyHomeErrorMessage(
  val imageName: String,
  val title: String,
  val message: String,
  val action: HomeAction
) {
  sealed interface HomeAction {
    val text: String

    sealed interface HomeCouponAction : HomeAction {
      data class Refresh(override val text: String) : HomeCouponAction {
        private val type: String = "refresh"
      }

      data class ClearFilters(override val text: String) : HomeCouponAction {
        private val type: String = "clear-filters"
      }
    }

    data class Link(val url: String, override val text: String) : HomeAction
  }

  /**
   * Any unlisted name gets the generic icon, including genericError's own "error_generic", since
   * the listed names use hyphens.
   */
  val iconResource
    get() = when (imageName) {
      "connection-issues" -> IconResources.connectionIssues
      "empty-companies" -> DrawableIds.emptyCompanies
      "dm-not-available" -> DrawableIds.serviceNotAvailable
      else -> IconResources.genericError
    }
}
