/*
 * Top-level cart response wrapping the cart payload, its options, errors and A/B tests.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, data and options have no defaults, so decoding fails if any of them is missing.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartResponseDto")
data class CartResponseDto(
    val id: String,
    val data: CartResponseDataDto,
    val options: CartResponseOptionsDto,
    val errors: List<CartErrorDto>? = null,
    @SerialName("ab_tests")
    val abTests: CartResponseAbTestsDto? = null
)
