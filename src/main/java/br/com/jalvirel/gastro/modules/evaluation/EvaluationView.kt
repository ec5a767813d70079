/*
 * Receives evaluation results; in showError a null error means success, and throwable defaults to
 * null.
 */
package br.com.jalvirel.gastro.modules.evaluation

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation

interface EvaluationView {
    fun showError(evaluation: Evaluation?, error: String?, reviewId: String?, throwable: Throwable? = null)
    fun showEvaluation(evaluation: Evaluation?, error: String?)
}
