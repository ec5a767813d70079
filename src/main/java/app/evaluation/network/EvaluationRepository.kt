package app.evaluation.network

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * A repository class responsible for handling all network-related operations
 * for the [EvaluationApi].
 *
 * This class abstracts the data source (the REST API) from the rest of the application,
 * providing a clean interface for fetching and submitting reviews.
 */
class EvaluationRepository {
    /**
     * Fetches an existing review for a specific order from the API.
     *
     * @param orderId The unique identifier of the order.
     * @return A single that emits the [Evaluation] object on success, or an error on failure.
     */
    fun fetchEvaluation(orderId: String): Single<Evaluation> {
        // The service is created from RetrofitHelper's Retrofit on every call, and the request tag
        // stays at its null default.
        return RetrofitHelper.obtainRetrofit()
            .create(EvaluationApi::class.java)
            .fetchReview(orderId)
    }

    /**
     * Submits a new evaluation for a specific order to the API.
     *
     * @param orderId The unique identifier of the order being evaluated.
     * @param evaluation The [Evaluation] object containing the review data.
     * @return A single that emits the response body on success, or an error on failure.
     */
    fun submitEvaluation(
        orderId: String,
        evaluation: Evaluation
    ): Single<ResponseBody> {
        // Same as the fetch: a new service per call and no request tag.
        return RetrofitHelper.obtainRetrofit()
            .create(EvaluationApi::class.java)
            .submitReview(orderId, evaluation)
    }
}
