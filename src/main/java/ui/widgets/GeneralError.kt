/*
 * Describes an error to show: an error code, an image, title and message, plus optional type and
 * action labels.
 */
package ui.widgets

import resources.ContentStyle
import resources.IconResources

data class GeneralError(
    val code: ErrorCode,
    val type: String? = null,
    val image: Int = IconResources.placeholder,
    val title: TextResource = TextResource.Res(ContentStyle.titleStyle),
    val message: TextResource = TextResource.Res(ContentStyle.messageStyle),
    val mainActionText: TextResource? = null,
    val secondaryActionText: TextResource? = null
)
