/*
 * Older, open form of an evaluation with a mutable company id, order and company scores, and
 * description. It is parceled like EvaluationDM, except that the consumer and reply are written
 * with writeParcelable rather than inline. writeToParcel and createFromParcel must keep the same
 * field order, because the Parcel is a flat stream with no field names.
 */
package br.com.jalvirel.gastro.models.evaluation.old

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

open class Evaluation(@SerializedName("id")val id: String? = null,
                        @SerializedName("company_id")var companyId: String? = null,
                        @SerializedName("score_order")var scoreOrder: Float? = null,
                        @SerializedName("score_company")var scoreCompany: Float? = null,
                        @SerializedName("score") private val score: Float? = null,
                        @SerializedName("date") private val date: Date? = null,
                        @SerializedName("description") var description: String? = null,
                        @SerializedName("consumer") private val consumer: Consumer? = null,
                        @SerializedName("reply") private val reply: Reply? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(companyId)
        // A 0/1 flag marks whether each nullable score follows; for example, a null score writes
        // just 0, and the reader returns null without calling readFloat.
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
        parcel.writeSerializable(date)
        parcel.writeString(description)
        // writeParcelable records the object's class name before its contents and handles null
        // itself, so no presence flag is needed here.
        parcel.writeParcelable(consumer, flags)
        parcel.writeParcelable(reply, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Evaluation> {
        /**
         * Consumer and Reply are looked up by their recorded class name using this class's loader,
         * which must be able to load those classes to find their CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): Evaluation {
            return Evaluation(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readParcelable<Consumer>(Evaluation::class.java.classLoader),
                parcel.readParcelable<Reply>(Evaluation::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Evaluation?> {
            return arrayOfNulls(size)
        }
    }
}
