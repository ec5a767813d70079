/*
 * Serializable Pix payment with optional id and type, under a fixed serial name that does not
 * follow the Kotlin package.
 */
package pix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.pix.PixPayment")
data class PixPayment(
   val id: String? = null,
   val type: String? = null
)
