/*
 * Holds a company's reply to an evaluation (its id, date and text), mapped from JSON by Gson and
 * parcelable, so it can be embedded in EvaluationDM's Parcel stream.
 */
package br.com.jalvirel.gastro.models.evaluation

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class ReplyDM(@SerializedName("id") private val id: String? = null,
                   @SerializedName("date") val date: Date? = null,
                   @SerializedName("description") val description: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The date goes through Java serialization between the two strings; a null date is written
        // as a null marker and comes back as null, so the reader must follow the order string,
        // serializable, string.
        parcel.writeSerializable(date)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplyDM> {
        override fun createFromParcel(parcel: Parcel): ReplyDM {
            return ReplyDM(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReplyDM?> {
            return arrayOfNulls(size)
        }
    }

}
