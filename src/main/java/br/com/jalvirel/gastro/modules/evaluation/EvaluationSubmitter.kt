/*
 * A BaseView that accepts an evaluation to submit for an order id.
 */
package br.com.jalvirel.gastro.modules.evaluation

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import ui.dialog.BaseView

interface EvaluationSubmitter : BaseView {
    fun submitEvaluation(orderId: String, evaluation: Evaluation)
}
