/*
 * Display data for a company highlight, with optional colour and icon strings.
 */
package app.company3

data class Highlight(
    val type: HighlightType,
    val title: String,
    val backgroundColor: String?,
    val tintColor: String?,
    val icon: String?
)
