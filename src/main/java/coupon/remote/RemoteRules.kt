/*
 * Carries a remote coupon's optional rules block, whose description may be null.
 */
package coupon.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.listing.data.remote.model.RemoteRules")
data class RemoteRules(val description: String?)
