/*
 * Older, open parcelable reply with a private id, date and text; Evaluation writes it through
 * writeParcelable and reads it back through this CREATOR.
 */
package br.com.jalvirel.gastro.models.evaluation.old

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

open class Reply(@SerializedName("id") private val id: String? = null,
                 @SerializedName("date") private val date: Date? = null,
                 @SerializedName("description") private val description: String? = null): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The date is stored with Java serialization between the two strings, so reading must
        // follow the same order: string, serializable, string.
        parcel.writeSerializable(date)
        parcel.writeString(description)
    }

    /**
     * Zero means the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reply> {
        override fun createFromParcel(parcel: Parcel): Reply {
            return Reply(
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Reply?> {
            return arrayOfNulls(size)
        }
    }

}
