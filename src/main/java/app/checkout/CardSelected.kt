package app.checkout

/**
 * Resultado selección tarjeta
 */
data class CardSelected(
    val id: String,
    val maskedNumber: String,
    val shouldValidateCVV: Boolean,
    val name: String
)
