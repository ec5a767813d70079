/*
 * Serializable destination object without arguments, marked Keep so code shrinking retains it.
 */
package br.com.jalvirel.gastro.modules.company.listing

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data object FiltersRoute
