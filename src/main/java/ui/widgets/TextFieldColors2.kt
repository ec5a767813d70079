/*
 * Declares the colors a text field reads during composition, each returned as Compose State. Each
 * method takes the enabled flag; the icon, indicator and label methods also take an error flag.
 */
package ui.widgets

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface TextFieldColors2 {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun placeholderColor(enabled: Boolean): State<Color>

    @Composable
    fun iconColor(enabled: Boolean, isError: Boolean): State<Color>

    @Composable
    fun textColor(enabled: Boolean): State<Color>

    @Composable
    fun cursorColor(enabled: Boolean): State<Color>

    /**
     * The interaction source lets an implementation react to interaction states such as focus.
     */
    @Composable
    fun indicatorColor(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource
    ): State<Color>

    @Composable
    fun labelColor(enabled: Boolean, isError: Boolean): State<Color>
}
