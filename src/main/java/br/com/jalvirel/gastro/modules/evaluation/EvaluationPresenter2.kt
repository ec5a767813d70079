/*
 * Drives the evaluation screen. onNewIntent reads order and company extras from the launching
 * Intent, shows them on the view and, when an order id is present, asks the interactor to fetch
 * that order's evaluation. submitEvaluation shows a loading dialog and hands the rating to the
 * interactor. The presenter passes itself to the interactor as its callback, and showError and
 * showEvaluation handle the outcomes. After onDestroy, the interactor and navigator are null, so
 * fetch, submit and back calls through them do nothing.
 */
package br.com.jalvirel.gastro.modules.evaluation

import android.app.Activity
import android.content.Intent
import app.account.TokenProvider
import app.auth.support.ErrorMessageResolver
import app.legacy.StringIds
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import br.com.jalvirel.gastro.modules.base.BaseActivity
import checkout2.DeliveryType
import hotchemi.android.rate.AppRate
import ui.dialog.BasePresenter

class EvaluationPresenter2(
    private var view: EvaluationView2,
    getTokenUseCase: TokenProvider,
    private val remoteConfigProvider: ConfigStore
) : BasePresenter(view),
    EvaluationSubmitter,
    EvaluationView {

    /**
     * Typed as EvaluationPresenter but built as EvaluationInteractor with this presenter as its
     * callback; nullable so onDestroy can release it.
     */
    private var interactor: EvaluationPresenter? = EvaluationInteractor(this, getTokenUseCase)
    /**
     * The cast gives null when the view is not a BaseActivity, which leaves a navigator whose
     * goBack does nothing.
     */
    private var navigator: EvaluationNavigator? = ActivityEvaluationNavigator((view as? BaseActivity))

    override fun onNewIntent(intent: Intent?) {
        if (intent != null) {

            // Blank values become null so the checks below treat them as absent; companyName and
            // companyId skip this filter, so empty strings still reach the view.
            val deliveryMethod = intent.extras?.getString("deliveryMethod")
                ?.takeIf { it.isNotBlank() }

            val companyName = intent.extras?.getString("companyName")
            val companyId = intent.extras?.getString("companyId")
            val orderId = intent.extras?.getString("orderId")
                ?.takeIf { it.isNotBlank() }

            val reviewId = intent.extras?.getString("reviewId")
                ?.takeIf { it.isNotBlank() }

            if (deliveryMethod != null) {
                when (deliveryMethod) {
                    DeliveryType.getDelivery() -> {
                        view.showDeliveryMethodHint("Dê uma nota para entrega")
                    }
                    DeliveryType.getPickup() -> {
                        view.showDeliveryMethodHint("Dê uma nota para o atendimento")
                    }
                    // Unknown delivery method: only the hint is skipped
                    else -> Unit
                }
            }

            if (companyName != null) {
                view.showCompanyName(companyName)
            }

            if (companyId != null) {
                view.showCompanyId(companyId)
            }

            if (orderId != null) {
                view.showOrderId(orderId)
                interactor?.fetchEvaluation(orderId)
            }

            if (reviewId != null) {
                view.showReviewPrompt()
            }
        }
    }

    override fun showError(evaluation: Evaluation?, error: String?, reviewId: String?, throwable: Throwable?) {

        // With a throwable, the message comes from ErrorMessageResolver and the host context and
        // is null when there is no context; without a throwable, the plain error text is used.
        val errorMessage: String? = if(throwable != null){
            view.hostContextOrNull()?.let { ctx ->
                ErrorMessageResolver.buildMessage(throwable, ctx, error)
            }
        }else {
            error
        }

        // Dismissed before either branch, so the loading dialog from submitEvaluation closes
        // whatever the outcome.
        view.dismissDialog()

        if(errorMessage != null){
            view.showError(errorMessage)
        }else {

            // A missing evaluation or score counts as 0, so the rating prompt needs both scores to
            // be exactly 5 and the config flag to be on; for example, 5 and 4.5 goes straight
            // back.
            val scoreOrder: Float = evaluation?.scoreOrder ?: 0f
            val scoreCompany: Float = evaluation?.scoreCompany ?: 0f

            if (scoreOrder == 5f && scoreCompany == 5f
                && remoteConfigProvider.toBooleanConfig().getBoolean("request_review_store")) {

                // Whichever button is tapped, the listener still leaves the screen.
                AppRate.with(view.hostContextOrNull())
                    .setTitle(view.hostContextOrNull()!!.getString(StringIds.app_rate_enjoy_the_app))
                    .setMessage(view.hostContextOrNull()!!.getString(StringIds.app_rate_if_so_please_rate_us))
                    .setShowLaterButton(false)
                    .setOnClickButtonListener { which ->
                        navigator?.goBack()
                    }
                    .showRateDialog(view.hostContextOrNull() as Activity?)
            } else {
                navigator?.goBack()
            }
        }

    }

    override fun showEvaluation(evaluation: Evaluation?, error: String?) {

        // Doesn't matter if it was successful or not, just dismiss the dialog
        view.dismissDialog()

        // A null error means the evaluation arrived; any other text is shown in a dialog titled
        // Ops!.
        when(error){
            null -> {
                // No order id is passed here, and reviewId takes its default of null.
                view.showReviewSuccess(evaluation, null)
            }
            else -> {
                view.showTextDialog(error, "Ops!", null, null, null, true)
            }
        }
    }

    override fun submitEvaluation(orderId: String, evaluation: Evaluation) {
        view.showLoadingDialog(null, false)
        interactor?.setEvaluation(orderId, evaluation)
    }

    override fun onDestroy() {
        // Detached before the reference is dropped, so the interactor is told to stop reporting to
        // this presenter.
        interactor?.detach()
        interactor = null

        // Clears the navigator's Activity reference.
        navigator?.onReady()
        navigator = null
    }
}
