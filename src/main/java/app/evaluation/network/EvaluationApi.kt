package app.evaluation.network

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag
import okhttp3.ResponseBody

/**
 * Retrofit service interface for handling review-related API calls.
 *
 * This interface defines the endpoints for fetching an existing review for an order
 * and for submitting a new one. It uses RxJava's `Single` to perform asynchronous operations.
 */
interface EvaluationApi {

    /**
     * Submits a review for a specific order.
     *
     * @param orderId The unique identifier of the order being reviewed.
     * @param evaluation The [Evaluation] object containing the review data to be sent
     *   in the request body.
     * @return A single that emits the response body upon a successful submission,
     *   or an error if the request fails.
     */
    @POST("users/me/orders/{order_id}/review")
    fun submitReview(
        @Path("order_id") orderId: String,
        @Body evaluation: Evaluation,
        @Tag tag: String? = "Authorization",
    ): Single<ResponseBody>

    /**
     * Fetches an existing review for a specific order.
     *
     * @param orderId The unique identifier of the order for which to fetch the review.
     * @return A single that emits an [Evaluation] object containing the review data
     *   upon successful retrieval, or an error if the request fails.
     */
    @GET("users/me/orders/{order_id}/review")
    fun fetchReview(
        @Path("order_id") orderId: String,
        @Tag tag: String? = "Authorization",
    ): Single<Evaluation>
}
