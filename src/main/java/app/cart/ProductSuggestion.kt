package app.cart

/**
 * Sugestão de produto, traz as principais informações do produto
 *
 * @param id Identificador único do produto
 * @param name Nome do produto
 * @param message Mensagem exibida
 * @param imageUrl URL da imagem do produto
 * @param price Preço do produto
 */
data class ProductSuggestion(
    val id: Int,
    val name: String,
    val message: String?,
    val imageUrl: String?,
    val price: Double?,
)
