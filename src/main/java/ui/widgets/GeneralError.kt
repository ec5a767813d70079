package ui.widgets

import resources.ContentStyle
import resources.IconResources

/**
 * Only code is required; every other field falls back to a placeholder default.
 */
data class GeneralError(
    val code: ErrorCode,
    val type: String? = null,
    val image: Int = IconResources.placeholder,
    val title: ErrorText = ErrorText.Res(ContentStyle.titleStyle),
    val message: ErrorText = ErrorText.Res(ContentStyle.messageStyle),
    val mainActionText: ErrorText? = null,
    val secondaryActionText: ErrorText? = null
)
