/*
 * Serializable start-destination route; @Keep stops shrinking tools from removing it.
 */
package br.com.jalvirel.gastro.modules.retrospective

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data object RetrospectiveStart
