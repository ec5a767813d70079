/*
 * Serializable Pix payment details with optional id and type, under a fixed serial name separate
 * from the Kotlin package.
 */
package pix

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.pix.PixPaymentDetails")
data class PixPaymentDetails(
    val id: String? = null,
    val type: String? = null
)
