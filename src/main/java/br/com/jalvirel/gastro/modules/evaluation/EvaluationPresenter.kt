/*
 * Contract, built on MvpView, for submitting an order's evaluation and fetching its existing
 * evaluation.
 */
package br.com.jalvirel.gastro.modules.evaluation

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation
import ui.dialog.MvpView

interface EvaluationPresenter : MvpView {
    fun setEvaluation(orderId: String, evaluation: Evaluation)
    fun fetchEvaluation(orderId: String)
}
