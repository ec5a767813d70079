/*
 * Serializable model with a nullable id and a nullable canChangePackage flag, both null by
 * default.
 */
package br.com.jalvirel.gastro.modules.coupon.packages

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EvnoVoDetail(
    val id: String? = null,
    val canChangePackage: Boolean? = null,
)
