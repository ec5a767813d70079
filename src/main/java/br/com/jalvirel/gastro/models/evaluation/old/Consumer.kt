/*
 * Older parcelable form of an evaluation author, holding private id, name and image strings; the
 * class is open, has no Gson annotations, and writes the three strings in a fixed order that
 * createFromParcel reads back identically.
 */
package br.com.jalvirel.gastro.models.evaluation.old

import android.os.Parcel
import android.os.Parcelable

open class Consumer(private val id: String? = null,
                    private val name: String? = null,
                    private val image: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Consumer> {
        override fun createFromParcel(parcel: Parcel): Consumer {
            return Consumer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcel framework fills when
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<Consumer?> {
            return arrayOfNulls(size)
        }
    }
}
