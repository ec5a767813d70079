/*
 * Submits and fetches order evaluations through EvaluationRepository. Each request subscribes on
 * the IO scheduler, and its result is delivered to the view on the main thread. Subscriptions are
 * collected in disposables, and detach clears them and drops the view so late results reach
 * nobody. Both outcomes of a submission are reported through showError, where a null message marks
 * success.
 */
package br.com.jalvirel.gastro.modules.evaluation

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.ApiErrorResponse
import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import br.com.jalvirel.gastro.utils.helpers.apiHelper.RetrofitHelper
import app.logging.AppLogger
import app.evaluation.network.EvaluationRepository
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import app.account.TokenProvider

class EvaluationInteractor(output: EvaluationView?, private val getTokenUseCase: TokenProvider) :
    EvaluationPresenter {
    private val disposables = CompositeDisposable()

    /**
     * Starts as the constructor's output and becomes null after detach.
     */
    var view: EvaluationView? = output
    private val errorMapper = AppLogger(this)
    private val evaluationApi = EvaluationRepository()

    override fun detach() {
        disposables.clear()
        view = null
    }

    /**
     * Success calls showError with a null message and null reviewId. HTTP 422 reports the
     * expired-time message without the throwable. Any other HTTP error, and any non-HTTP failure,
     * reports the generic failure message plus the throwable. Both error cases pass evaluation.id
     * as the review id.
     */
    override fun setEvaluation(orderId: String, evaluation: Evaluation) {
        val disposable = evaluationApi.submitEvaluation(orderId, evaluation)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    view?.showError(evaluation, null, null)
                }, { error ->
                    if (error is HttpException) {
                        if (error.code() == 422) {
                            view?.showError(evaluation, "O tempo para avaliação expirou", evaluation.id)
                        } else {
                            view?.showError(
                                evaluation,
                                "Não foi possível realizar sua avaliação.",
                                evaluation.id,
                                error
                            )
                        }
                    } else {
                        view?.showError(evaluation, "Não foi possível realizar sua avaliação.", evaluation.id, error)
                    }
                }
            )

        // The safe calls make the chain nullable, so the !! throws if it yields null.
        disposables.add(disposable!!)
    }

    /**
     * On success the view gets the evaluation with no error. On failure, an error body that parses
     * as ApiErrorResponse is logged first. The view then always gets a null evaluation and the
     * message from wrapMaintenanceError.
     */
    override fun fetchEvaluation(orderId: String) {
        val disposable = evaluationApi.fetchEvaluation(orderId)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { evaluation ->
                    view?.showEvaluation(evaluation, null)
                },
                { error ->
                    RetrofitHelper.parseHttpError(error, ApiErrorResponse::class.java)?.let {
                        errorMapper.logApiError(it, error)
                    }
                    view?.showEvaluation(null, errorMapper.wrapMaintenanceError(error).message)
                }
            )

        disposables.add(disposable!!)
    }
}
