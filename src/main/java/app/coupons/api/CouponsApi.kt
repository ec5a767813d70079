package app.coupons.api

import ci.f_2
import ci.t_2
import ci.x_2
import coupon.remote.RemoteCouponsResponse

public interface CouponsApi {
    /**
     * Coordinates are required; from, limit, range and company are optional strings.
     */
    @f_2("coupons")
    public suspend fun fetchCoupons(
        @x_2 tag: String,
        @t_2("lat") lat: Float,
        @t_2("lng") lng: Float,
        @t_2("from") from: String?,
        @t_2("limit") limit: String?,
        @t_2("range") range: String?,
        @t_2("company") company: String?
    ): RemoteCouponsResponse
}
