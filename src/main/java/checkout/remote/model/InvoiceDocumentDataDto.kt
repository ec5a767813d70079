/*
 * Serializable invoice document data: JSON keys is_required and document_number map to the
 * camel-case properties, each null when absent.
 */
package checkout.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.checkout.data.remote.model.InvoiceDocumentDataDto")
data class InvoiceDocumentDataDto(
    @SerialName("is_required")
    val isRequired: Boolean? = null,
    @SerialName("document_number")
    val documentNumber: String? = null,
)
