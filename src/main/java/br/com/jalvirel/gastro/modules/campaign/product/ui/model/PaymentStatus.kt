/*
 * Two states a shown payment can be in: pending, or paid with display text.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui.model

sealed interface PaymentStatus {
    object Pending : PaymentStatus
    data class Paid(val value: String) : PaymentStatus
}
