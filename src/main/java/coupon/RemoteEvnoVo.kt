/*
 * Decodes an id, a nested RemoteCoupon, quantity, validity and value, which must all be present.
 * is_listable may be absent and then becomes false.
 */
package coupon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.data.model.RemoteEvnoVo")
data class RemoteEvnoVo(
        val id: String,
        val coupon: RemoteCoupon,
        val quantity: Int,
        val validity: Int,
        val value: Double,
        @SerialName("is_listable")
        val isListable: Boolean? = false)
