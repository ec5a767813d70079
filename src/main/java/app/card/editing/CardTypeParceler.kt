/*
 * Reads a PaymentType from a Parcel by its string code, and writes one back as its toString()
 * text.
 */
package app.card.editing

import android.os.Parcel
import app.payment.type.PaymentType

internal object CardTypeParceler {

    fun readCardType(parcel: Parcel): PaymentType {
        val type = parcel.readString()
        return PaymentType.fromCode(type)
    }

    fun PaymentType.writeCardType(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
