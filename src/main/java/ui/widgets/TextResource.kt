/*
 * Gives one composable text getter over three sources: a string resource id, a plain string or a
 * composable lambda.
 */
package ui.widgets

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface TextResource {
    val text: String @Composable get

    /**
     * Resolves the id through stringResource on each read of text, so reading it needs
     * composition.
     */
    data class Res(@StringRes val resMessage: Int) : TextResource {
        override val text: String
            @Composable
            get() = stringResource(resMessage)
    }

    data class Raw(val message: String) : TextResource {
        override val text: String
            @Composable
            get() = message
    }

    /**
     * Data class equality compares the lambda instance, not the text it returns, and the lambda
     * runs on every read of text.
     */
    data class ComposableText(val messageComposable: @Composable () -> String) : TextResource {
        override val text: String
            @Composable
            get() = messageComposable()
    }
}
