/*
 * Models one customer evaluation of a company, mapped from JSON by Gson: its scores, date,
 * comment, the consumer who wrote it and the company's reply, all parcelable for Android.
 * writeToParcel flattens everything into one Parcel stream, writing the nested ConsumerDM and
 * ReplyDM inline, and CREATOR.createFromParcel must consume that stream in the same order. Any
 * field that is added or reordered has to change both methods together.
 */
package br.com.jalvirel.gastro.models.evaluation

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

data class EvaluationDM(@SerializedName("id") private val id: String? = null,
                        @SerializedName("company_id") private val companyId: String? = null,
                        @SerializedName("score_order") val scoreOrder: Float? = null,
                        @SerializedName("score_company") val scoreCompany: Float? = null,
                        @SerializedName("score") val score: Float? = null,
                        @SerializedName("date") val date: Date? = null,
                        @SerializedName("description") val userComment: String? = null,
                        @SerializedName("consumer") val consumer: ConsumerDM? = null,
                        @SerializedName("reply") val companyReply: ReplyDM? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(companyId)
        // Each nullable float is preceded by a presence flag: 4.5 writes 1 then 4.5, while null
        // writes only 0, so the reader knows whether a float follows.
        scoreOrder.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        scoreCompany.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        score.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        // writeSerializable accepts null and readSerializable then returns null, so the Date needs
        // no flag.
        parcel.writeSerializable(date)
        parcel.writeString(userComment)
        // Nested objects are written inline through their own writeToParcel, behind the same 0/1
        // flag and with no class name, so the reader must call the matching CREATOR directly.
        consumer.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        companyReply.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluationDM> {
        override fun createFromParcel(parcel: Parcel): EvaluationDM {
            // Arguments are evaluated left to right, pulling values off the Parcel exactly as they
            // were written; a single mismatch shifts every later read.
            return EvaluationDM(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConsumerDM.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReplyDM.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EvaluationDM?> {
            return arrayOfNulls(size)
        }
    }
}
