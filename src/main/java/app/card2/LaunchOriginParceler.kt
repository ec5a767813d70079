package app.card2

import android.os.Parcel
import app.payment.type.PaymentType

object LaunchOriginParceler {

    /**
     * Reads the value written by writeToParcel. This relies on fromString accepting toString
     * output.
     */
    fun readFromParcel(parcel: Parcel): PaymentType? {
        return PaymentType.fromString(parcel.readString())
    }

    fun PaymentType.writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toString())
    }

}
