/*
 * Declares the call through which the component injects an EvaluationActivity.
 */
package br.com.jalvirel.gastro.modules.evaluation;

public interface EvaluationInjector {
    void inject(EvaluationActivity evaluationActivity);
}
