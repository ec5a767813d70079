package br.com.jalvirel.gastro.modules.home.domain

import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction.Link
import br.com.jalvirel.gastro.modules.home.domain.HomeErrorMessage.HomeErrorMessageAction.TextAction
import app.home.model.RemoteActionConfig

internal fun toHeaderState(m: RemoteActionConfig?): HomeErrorMessageAction {
  return buildHeaderState(m)
}

/**
 * No config gives Refresh with the default text. A non-null link takes priority over name.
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
 * Any name other than the two listed, "refresh" included, becomes Refresh.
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
 * Every unlisted code maps to Unknown, so distinct codes can share one error.
 */
private fun mapErrorCode(code: String): HomeError {
  return when (code) {
    "no_location" -> HomeError.AddressNotSelected
    "error_empty_companies" -> HomeError.EmptyCompanies
    "error_dm_not_available" -> HomeError.DmNotAvailable
    else -> HomeError.Unknown
  }
}
