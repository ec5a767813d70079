/*
 * Fills default arguments for a view update, then forwards them to view.showReviewSuccess.
 */
package br.com.jalvirel.gastro.modules.evaluation;

import br.com.jalvirel.gastro.models.evaluation.old.Evaluation;

public final class UpdateViewDefaultsKt {
   // Replaces the arguments flagged in the mask with null before delegating.
   public static void updateViewDefault(EvaluationView2 view, Evaluation evaluation, String firstText, String secondText, int mask, Object superCall) {
      // A non-null superCall throws UnsupportedOperationException and nothing is forwarded.
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateView");
      } else {
         // Bit 1 clears evaluation, 2 firstText, 4 secondText; mask 5 clears evaluation and
         // secondText but keeps firstText.
         if ((mask & 1) != 0) {
            evaluation = null;
         }

         if ((mask & 2) != 0) {
            firstText = null;
         }

         if ((mask & 4) != 0) {
            secondText = null;
         }

         view.showReviewSuccess(evaluation, firstText, secondText);
      }
   }
}
