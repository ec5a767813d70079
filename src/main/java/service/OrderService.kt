package service

import app.service.AUTHORIZATION
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

/** The signed-in user's orders, a page at a time, through the legacy Retrofit (RetrofitHelper: RxJava 2, Gson). */
interface OrderService {
    @GET("users/me/orders")
    fun getOrders(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Tag tag: String = AUTHORIZATION,
    ): Single<List<OrderResponse>>
}

/** One order of that list: what the legacy orders list shows and opens. */
data class OrderResponse(
    val id: String?,
    val code: String?,
    val status: String?,
    val stage: String?,
    val company: Company?,
    val payment: Payment?,
) {
    data class Company(val id: String?, val name: String?)

    data class Payment(@SerializedName("payment_form") val paymentForm: PaymentForm?)

    data class PaymentForm(val method: String?, val pix: Pix?)

    data class Pix(
        @SerializedName("qr_code") val qrCode: String?,
        @SerializedName("expires_at") val expiresAt: String?,
        @SerializedName("expires_in") val expiresIn: Int?,
    )
}
