package br.com.jalvirel.gastro.modules.home.domain

import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction.HomeCouponAction
import br.com.jalvirel.gastro.modules.home.domain.LegacyHomeErrorMessage.HomeAction.Link
import app.home.model.ActionConfig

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
 * A link takes priority over a name; a null config, or one with neither link nor name, gets the
 * generic retry action.
 */
fun ActionConfig?.toHeaderState(): HomeAction = when {
    this == null -> genericError.action
    // Any name is ignored here; missing text falls back to the generic retry label, and given text
    // is uppercased.
    this.link != null -> Link(
        url = this.link,
        text = this.text?.uppercase() ?: genericError.action.text
    )
    // Only the key "clear-filters" yields a hide action; any other name yields a show action.
    this.name != null -> createAction(
        key = this.name,
        text = this.text?.uppercase()
    )
    else -> genericError.action
}

/**
 * Unmatched codes, including "error_generic", map to Unknown.
 */
fun String.toHomeError(): LegacyHomeError = when (this) {
    "error_empty_companies" -> LegacyHomeError.EmptyCompanies
    "error_dm_not_available" -> LegacyHomeError.DmNotAvailable
    "error_connection" -> LegacyHomeError.NotConnected

    // Fallback
    else -> LegacyHomeError.Unknown
}

/** Private Helper Functions */

private fun createAction(key: String, text: String?): HomeCouponAction =
    when (key) {
        "clear-filters" -> HomeCouponAction.ClearFilters(
            text = text ?: genericError.action.text
        )

        else -> HomeCouponAction.Refresh(
            text = text ?: genericError.action.text
        )
    }
