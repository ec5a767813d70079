/*
 * Lists the screen calls the evaluation presenter makes: order, company and delivery-method
 * details, errors, a review prompt and a finished review. reviewId defaults to null.
 */
package br.com.jalvirel.gastro.modules.evaluation

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import ui.dialog.DialogView

interface EvaluationView2 : DialogView {
    fun showError(message: String?)
    fun showOrderId(orderId: String?)
    fun showCompanyName(company: String?)
    fun showCompanyId(companyId: String?)
    fun showDeliveryMethodHint(method: String?)
    fun showReviewPrompt()
    fun showReviewSuccess(evaluation: Evaluation?, orderId: String?, reviewId: String? = null)
}
