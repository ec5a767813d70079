/*
 * Fills default arguments for an error callback, then passes all four values to view.showError.
 */
package br.com.jalvirel.gastro.modules.evaluation;

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation;

public final class OnEvaluationSentDefaultsKt {
   // Replaces the arguments flagged in the mask with null before delegating.
   public static void onEvaluationSentDefault(EvaluationView view, Evaluation evaluation, String firstText, String secondText, Throwable error, int mask, Object superCall) {
      // A non-null superCall is rejected with UnsupportedOperationException before any argument
      // changes.
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onEvaluationSent");
      } else {
         // Bits map to parameters in order: 1 evaluation, 2 firstText, 4 secondText, 8 error; mask
         // 6 clears both texts and keeps evaluation and error.
         if ((mask & 1) != 0) {
            evaluation = null;
         }

         if ((mask & 2) != 0) {
            firstText = null;
         }

         if ((mask & 4) != 0) {
            secondText = null;
         }

         if ((mask & 8) != 0) {
            error = null;
         }

         view.showError(evaluation, firstText, secondText, error);
      }
   }
}
