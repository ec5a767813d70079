/*
 * Describes a cashback offer with its amount, its target user kind, display texts with highlighted
 * title parts, and optional extra info.
 */
package app.cart

data class Meliuz(
    val amount: Double,
    val type: CashbackType,
    val title: String,
    val description: String,
    val titleHighlights: List<String>,
    val info: CashbackInfo?
) {

    /**
     * Each variant defaults its key to a fixed string, but a caller can pass a different one.
     */
    sealed interface CashbackType {
        val key: String

        data class RecurringUser(
            override val key: String = "recurrency_user"
        ) : CashbackType

        data class NewUser(
            override val key: String = "new_user"
        ) : CashbackType
    }
}
