/*
 * Delivery details passed between Android components as a Parcelable. It is a plain class, not a
 * data class, so two instances compare equal only when they are the same object. writeToParcel
 * writes each nullable number as a presence int followed by its value, and the creator reads
 * everything back in the same order.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

class Delivery(
    private val estimatedTime: Int? = null,
    val method: String? = null,
    private val fee: Double? = null,
    private val address: String? = null,
    val lat: Double? = null,
    val lng: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel: estimatedTime, method, fee,
     * address, lat, lng.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (estimatedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(estimatedTime)
        }
        parcel.writeString(method)
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fee)
        }
        parcel.writeString(address)
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        }
    }

    class DeliveryParcelCreator : Parcelable.Creator<Delivery> {
        /**
         * Each takeIf reads the following double or int only when its flag was non-zero, which
         * keeps the reads aligned with the writes.
         */
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<Delivery?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Delivery> = DeliveryParcelCreator()
    }

}
