/*
 * Parcelable PaymentSummary for a registered card, so it can pass between Android components.
 * writeToParcel and ParcelCreator must use the same field order, and CREATOR exposes the creator
 * to the Parcel framework.
 */
package br.com.jalvirel.gastro.modules.card.editing.launcher

import android.os.Parcel
import android.os.Parcelable
import app.card.editing.CardTypeParceler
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
    override val validateCvv: Boolean
) : PaymentSummary, Parcelable {
    /**
     * Computed from the other fields on each access, so it is not written to the parcel.
     */
    override val description: String
        get() = CardFormatter.describe(payment = this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(lastFourDigits)
        out.writeInt(expirationMonth)
        out.writeInt(expirationYear)
        // CardTypeParceler writes the type here, so readCardType must be called at this same
        // position when reading.
        with(CardTypeParceler) { type.writeCardType(out, flags) }
        out.writeString(brand)
        out.writeString(name)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        out.writeInt(if (validateCvv) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<RegisteredCardResult> {
        /**
         * Reads fields in write order; each !! throws if its string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): RegisteredCardResult =
            RegisteredCardResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                CardTypeParceler.readCardType(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<RegisteredCardResult?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RegisteredCardResult> = ParcelCreator()
    }
}
