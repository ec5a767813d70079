/*
 * Type-safe navigation arguments for the Much+ retrospective screen; id defaults to null and
 * canChangePackage to false.
 */
package br.com.jalvirel.gastro.modules.retrospective.muchplus

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class RetrospectiveMuchPlusRoute(
    val id: String? = null,
    val canChangePackage :Boolean? = false
)
