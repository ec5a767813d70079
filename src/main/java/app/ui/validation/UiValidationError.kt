/*
 * Holds a string resource id for a validation message and resolves it to text during composition
 * via stringResource.
 */
package app.ui.validation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class UiValidationError(
    @StringRes
    val error: Int
) {

    @Composable
    fun string(): String {
        return stringResource(error)
    }

}
