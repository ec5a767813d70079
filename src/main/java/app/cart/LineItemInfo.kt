package app.cart

/**
 * Extra explanation attached to a cart line item, shown only when it has a title.
 */
data class LineItemInfo(
    val title: String,
    val message: String
)
