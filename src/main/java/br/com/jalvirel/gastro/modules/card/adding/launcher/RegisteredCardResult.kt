package br.com.jalvirel.gastro.modules.card.adding.launcher

import android.os.Parcelable
import app.card2.LaunchOriginParceler
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
@TypeParceler<PaymentType, LaunchOriginParceler>()
/**
 * Being both PaymentSummary and Parcelable, this can go into a Bundle and be used as a summary.
 */
data class RegisteredCardResult(
    override val id: String,
    override val lastFourDigits: String,
    override val expirationMonth: Int,
    override val expirationYear: Int,
    override val type: PaymentType,
    override val brand: String,
    override val name: String,
    override val validateCvv: Boolean,
) : PaymentSummary, Parcelable
