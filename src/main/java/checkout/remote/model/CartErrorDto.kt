/*
 * Carries an error's name, message and code as serialized strings, each null when its key is
 * absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.CartErrorDto")
data class CartErrorDto(
    val name: String? = null,
    val message: String? = null,
    val code: String? = null,
)
