/*
 * Holds a next and a prev string, read from JSON keys of the same names, and passes them through
 * an Android Parcel.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Links(
    @field:SerializedName("next") val next: String?,
    @field:SerializedName("prev") private val prev: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * next is written before prev, and writeString accepts null for either one.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(next)
        parcel.writeString(prev)
    }

    class LinksCreator : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            // Named arguments are evaluated in the order written, so next is read first, matching
            // writeToParcel.
            return Links(
                next = parcel.readString(),
                prev = parcel.readString()
            )
        }

        override fun newArray(i: Int): Array<Links?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Links> = LinksCreator()
    }
}
