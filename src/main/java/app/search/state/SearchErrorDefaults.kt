package app.search.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.search.ui.UiSearchError

/** Content of the default search error (UiSearchError.NONE): the generic error, with a retry. */
object SearchErrorDefaults {
    @Composable
    fun getTitle(error: UiSearchError): String = stringResource(R.string.error_title)

    fun getIconRes(error: UiSearchError): Int? = R.drawable.default_error_icon

    @Composable
    fun getMessage(error: UiSearchError): String = stringResource(R.string.error_message)

    fun canTryAgain(error: UiSearchError): Boolean = true
}
