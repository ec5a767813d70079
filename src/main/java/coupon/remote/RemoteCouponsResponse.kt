/*
 * Holds one page of remote coupons together with its paging counts.
 */
package coupon.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * totalCount and data are required; page and pageSize may be absent and stay null.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.coupon.listing.data.remote.model.RemoteCouponsResponse")
data class RemoteCouponsResponse(
    @SerialName("total_count")
    val totalCount: Int,
    val page: Int? = null,
    @SerialName("page_size")
    val pageSize: Int? = null,
    val data: List<RemoteCoupon>,
)
