/*
 * Holds an evaluation author's id, name and image as nullable strings mapped from JSON by Gson,
 * and flattens them into an Android Parcel so instances can travel between components;
 * writeToParcel and CREATOR must agree on field order.
 */
package br.com.jalvirel.gastro.models.evaluation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsumerDM(
    @SerializedName("id") private val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image") val image: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the three strings back in the exact order writeToParcel wrote them, so id, name and
     * image stay aligned; a null string round-trips as null.
     */
    companion object CREATOR : Parcelable.Creator<ConsumerDM> {
        override fun createFromParcel(parcel: Parcel): ConsumerDM {
            return ConsumerDM(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsumerDM?> {
            return arrayOfNulls(size)
        }
    }
}
