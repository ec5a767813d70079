/*
 * Converts remote config actions and error-code strings into two parallel models:
 * HomeErrorMessageAction with HomeError, and the legacy HomeAction with LegacyHomeError. The
 * internal top-level functions serve the newer model. The same-named extension functions serve the
 * legacy one and are told apart by receiver type. Every converter falls back to a default rather
 * than failing: a Refresh action, an Unknown error, or the pieces of genericError.
 */
package br.com.jalvirel.gastro.modules.home.domain

import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction.Link
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction.TextAction
import app.home.model.RemoteActionConfig
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction.HomeCouponAction
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction.Link as LegacyLink
import app.home.model.ActionConfig

internal fun toHeaderState(m: RemoteActionConfig?): HomeErrorMessageAction {
  return buildHeaderState(m)
}

/**
 * A link wins over the name: when m.link is non-null a Link is built even if m.name is also set. A
 * null config gets a Refresh action with a fixed label.
 */
private fun buildHeaderState(m: RemoteActionConfig?): HomeErrorMessageAction {
  return m?.let {
    val link = m.link

    link?.let {
      Link(
        url = link,
        text = m.text
      )
    }
      ?: createAction(
        type = m.name,
        text = m.text
      )
  } ?: TextAction.Refresh(
    text = "Tentar novamente"
  )
}

/**
 * Matching is exact, so any other value, including null, "refresh" or "Clear-Filters", becomes
 * Refresh carrying the given text.
 */
private fun createAction(type: String?, text: String): TextAction {
  return when {
    type == "clear-filters" -> TextAction.ClearFilters(text)
    type == "select-address" -> TextAction.SelectAddress(text)
    else -> TextAction.Refresh(text)
  }
}

internal fun toHomeError(s: String): HomeError {
  return mapErrorCode(s)
}

/**
 * Only this mapper knows "no_location"; the legacy mapper sends it to Unknown but recognises
 * "error_connection" instead.
 */
private fun mapErrorCode(code: String): HomeError {
  return when (code) {
    "no_location" -> HomeError.AddressNotSelected
    "error_empty_companies" -> HomeError.EmptyCompanies
    "error_dm_not_available" -> HomeError.DmNotAvailable
    else -> HomeError.Unknown
  }
}

/** Generic error state */
val genericError = LegacyHomeErrorMessage(
    imageName = "error_generic",
    title = "Ops, algo deu errado :(",
    message = "Por algum motivo, não foi possível carregar essa página.",
    action = HomeCouponAction.Refresh(
        text = "TENTAR NOVAMENTE"
    )
)

/**
 * Text is uppercased, and a null text borrows genericError's action text. For example, link "x"
 * with null text gives LegacyLink("x", "TENTAR NOVAMENTE"). With neither link nor name, the
 * generic action itself is returned.
 */
fun ActionConfig?.toHeaderState(): HomeAction = when {
    this == null -> genericError.action
    this.link != null -> LegacyLink(
        url = this.link,
        text = this.text?.uppercase() ?: genericError.action.text
    )
    this.name != null -> createLegacyAction(
        key = this.name,
        text = this.text?.uppercase()
    )
    else -> genericError.action
}

/**
 * Unlisted codes, including "no_location", map to LegacyHomeError.Unknown.
 */
fun String.toHomeError(): LegacyHomeError = when (this) {
    "error_empty_companies" -> LegacyHomeError.EmptyCompanies
    "error_dm_not_available" -> LegacyHomeError.DmNotAvailable
    "error_connection" -> LegacyHomeError.NotConnected

    // Fallback
    else -> LegacyHomeError.Unknown
}

/** Private Helper Functions */

private fun createLegacyAction(key: String, text: String?): HomeCouponAction =
    when (key) {
        "clear-filters" -> HomeCouponAction.ClearFilters(
            text = text ?: genericError.action.text
        )

        else -> HomeCouponAction.Refresh(
            text = text ?: genericError.action.text
        )
    }
