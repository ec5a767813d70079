package company.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response listing the companies that accept a coupon, with optional paging data.
 */
@Serializable
@SerialName("br.com.jalvirel.gastro.modules.company.listing.bycoupon.data.remote.model.RemoteCompaniesForCouponResponse")
data class RemoteCompaniesForCouponResponse(
    val coupon: RemoteCoupon,
    @SerialName("total_count") val total: Int,
    val page: Int? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    val data: List<RemoteCompany>? = null
)
