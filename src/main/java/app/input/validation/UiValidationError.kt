/*
 * Wraps a string resource id that is resolved to text only inside composition.
 */
package app.input.validation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class UiValidationError(private val error: Int) {
    
    @Composable
    fun string(): String {
        return stringResource(id = error)
    }
}
