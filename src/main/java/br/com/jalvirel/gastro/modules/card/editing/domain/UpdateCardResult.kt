/*
 * Result of a card update; its only case, Success, carries the mapped card summary.
 */
package br.com.jalvirel.gastro.modules.card.editing.domain

import app.payment.type.PaymentSummary

sealed class UpdateCardResult {
    class Success(val card: PaymentSummary) : UpdateCardResult()
}
