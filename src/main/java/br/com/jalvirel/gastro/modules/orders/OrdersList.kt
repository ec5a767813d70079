/*
 * A stateless singleton that kotlinx.serialization can encode, holding no data.
 */
package br.com.jalvirel.gastro.modules.orders

import kotlinx.serialization.Serializable

@Serializable
data object OrdersList
