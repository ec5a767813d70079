/*
 * Card choice decoded polymorphically by class discriminator: an online card carries a string
 * card_id and optional svs, a machine card an integer id.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface CheckoutCardDto {

    @Serializable
    @SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CheckoutCardDto.Online")
    data class Online(
        @SerialName("card_id") val cardId: String,
        val svs: String? = null
    ) : CheckoutCardDto

    @Serializable
    @SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CheckoutCardDto.Machine")
    data class Machine(
        @SerialName("id") val id: Int
    ) : CheckoutCardDto
}
