/*
 * Content of a row's info block, where message is the only field without a default.
 */
package app.ui.model

data class UiLineItemInfo(
    val type: String? = null,
    val amount: Double? = null,
    val title: String = "",
    val message: String
)
