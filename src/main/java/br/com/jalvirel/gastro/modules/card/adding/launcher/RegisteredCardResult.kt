/*
 * Holds a registered card's summary as a PaymentSummary that can also pass between Android
 * components as a Parcelable. writeToParcel and CREATOR must agree on field order, and the payment
 * type is written and read through LaunchOriginParceler.
 */
package br.com.jalvirel.gastro.modules.card.adding.launcher

import android.os.Parcel
import android.os.Parcelable
import app.card2.LaunchOriginParceler
import app.payment.type.CardFormatter
import app.payment.type.PaymentSummary
import app.payment.type.PaymentType

data class RegisteredCardResult(
    override val id: String,
    override val lastFourDigits: String,
    override val expirationMonth: Int,
    override val expirationYear: Int,
    override val type: PaymentType,
    override val brand: String,
    override val name: String,
    override val validateCvv: Boolean,
) : PaymentSummary, Parcelable {
    /**
     * Recomputed by CardFormatter on each read and never written to the parcel.
     */
    override val description: String
        get() = CardFormatter.describe(payment = this)

    override fun describeContents(): Int = 0

    /** Read back in the same order by CREATOR; the type goes through LaunchOriginParceler. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(lastFourDigits)
        out.writeInt(expirationMonth)
        out.writeInt(expirationYear)
        with(LaunchOriginParceler) { type.writeToParcel(out, flags) }
        out.writeString(brand)
        out.writeString(name)
        // The flag is written as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (validateCvv) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredCardResult> = object : Parcelable.Creator<RegisteredCardResult> {
            // Arguments follow the constructor order, which matches the write order. The !! reads
            // throw if a string or the type comes back null.
            override fun createFromParcel(parcel: Parcel): RegisteredCardResult = RegisteredCardResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                LaunchOriginParceler.readFromParcel(parcel)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<RegisteredCardResult?> = arrayOfNulls(size)
        }
    }
}
