/*
 * Holds a cashback title plus a list of description strings.
 */
package app.cart

data class CashbackInfo(
    val title: String,
    val description: List<String>
)
