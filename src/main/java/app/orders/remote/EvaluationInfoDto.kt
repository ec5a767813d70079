/*
 * Serializable flag, null when absent; a closed order becomes reviewable only when it is
 * explicitly true.
 */
package app.orders.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.orders.data.remote.model.EvaluationInfoDto")
data class EvaluationInfo(
    val evaluable: Boolean? = null
)
