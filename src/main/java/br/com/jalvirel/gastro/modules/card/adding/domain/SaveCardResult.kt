/*
 * Outcome of saving a card: the stored card, or failed validation.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

import app.payment.type.PaymentSummary

sealed class SaveCardResult {
  class Success(val card: PaymentSummary) : SaveCardResult()

  data object CardValidationsFailed : SaveCardResult()
}
