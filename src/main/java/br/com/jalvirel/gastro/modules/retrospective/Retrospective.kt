/*
 * Serializable route type that names the nested retrospective navigation graph.
 */
package br.com.jalvirel.gastro.modules.retrospective

import kotlinx.serialization.Serializable

@Serializable
data object Retrospective {

}
