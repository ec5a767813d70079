package app.card2

import android.os.Parcel
import app.payment.type.PaymentType

object LaunchOriginParceler {

    /**
     * Reads the value written by writeToParcel. This relies on fromCode accepting toString
     * output.
     */
    fun readFromParcel(parcel: Parcel): PaymentType? {
        return PaymentType.fromCode(parcel.readString())
    }

    fun PaymentType.writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }

}
