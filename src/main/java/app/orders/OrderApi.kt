/*
 * Declares the authenticated order endpoints under the current user's path as a Retrofit interface
 * whose suspend methods perform the request and return the decoded body. Each method ends with a
 * defaulted @Tag parameter, so callers normally omit it. Only the live-activity token update
 * returns a raw Response, which lets callers check the status without reading a body.
 */
package app.orders

import retrofit2.Response
import app.orders.remote.RemoteLiveActivityToken
import app.orders.remote.RemoteOrder
import app.orders.remote.RemoteOrderItem
import app.orders.remote.RemoteOrderResume
import app.orders.remote.RemoteOrderReview
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

// Every call is tagged "Authorization", so RetrofitHelper adds the bearer token.
interface OrderApi {

    /**
     * Paging uses offset and limit; status, stage and payment method are optional filters, and
     * Retrofit leaves a query parameter out of the URL when its value is null.
     */
    @GET("users/me/orders")
    suspend fun listOrders(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("status") status: String?,
        @Query("stage") stage: String?,
        @Query("payment.payment_form.method") paymentMethod: String?,
        @Tag tag: String = "Authorization",
    ): List<RemoteOrderItem>

    @GET("users/me/orders/{order_id}")
    suspend fun getOrder(
        @Path("order_id") orderId: String,
        @Tag tag: String = "Authorization",
    ): RemoteOrder

    @GET("users/me/orders/{order_id}/review")
    suspend fun getOrderReview(
        @Path("order_id") orderId: String,
        @Tag tag: String = "Authorization",
    ): RemoteOrderReview

    @POST("users/me/orders/{order_id}/live-activities-token")
    suspend fun updateLiveActivityToken(
        @Path("order_id") id: String,
        @Body body: RemoteLiveActivityToken,
        @Tag tag: String = "Authorization",
    ): Response<Unit>

    @GET("users/me/orders/{order_id}/resume")
    suspend fun resumeOrder(
        @Path("order_id") id: String,
        @Query("fields") fields: String,
        @Tag tag: String = "Authorization",
    ): RemoteOrderResume
}
