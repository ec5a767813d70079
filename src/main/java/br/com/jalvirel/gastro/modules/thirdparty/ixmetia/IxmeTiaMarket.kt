/*
 * Serializable company and order ids under snake_case keys, both null when absent.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxmeTiaMarket(
  @SerialName("company_id")
  val companyId: String? = null,
  @SerialName("order_id")
  val orderId: String? = null
)
