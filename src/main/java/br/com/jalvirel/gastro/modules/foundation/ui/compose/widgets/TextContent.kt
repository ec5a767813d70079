/*
 * Text pieces that are either plain or a link holding a tag, an annotation and a click callback
 * that takes a String.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

sealed interface TextContent {

    val text: String

    data class NormalText(override val text: String) : TextContent

    data class LinkText(
        override val text: String,
        val tag: String,
        val annotation: String,
        val onClick: (String) -> Unit,
    ) : TextContent

}
