package app.checkout

/**
 * Resultado selección dirección
 */
data class AddressSelected(
    val id: Int,
    val fullAddress: String
)
