/*
 * Holds a nullable evaluable flag and a message, both private, and passes them through an Android
 * Parcel, with EvaluationInfoCreator reading back what writeToParcel writes.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class EvaluationInfo(
    evaluable: Boolean? = null,
    message: String? = null
) : Parcelable {
    @field:SerializedName("evaluable")
    private var evaluable: Boolean? = evaluable

    @field:SerializedName("message")
    private var message: String? = message

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nullable Boolean takes up to two ints: null is 0, true is 1 then 1, and false is 1 then
     * 0, so all three states survive.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (evaluable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (evaluable!!) 1 else 0)
        }
        parcel.writeString(message)
    }

    class EvaluationInfoCreator : Parcelable.Creator<EvaluationInfo> {
        override fun createFromParcel(parcel: Parcel): EvaluationInfo {
            val evaluationInfo: EvaluationInfo
            evaluationInfo = EvaluationInfo()
            // The first read is the presence flag; only a non-zero flag leads to a second int,
            // which becomes true or false.
            evaluationInfo.evaluable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            evaluationInfo.message = parcel.readString()
            return evaluationInfo
        }

        override fun newArray(i: Int): Array<EvaluationInfo?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationInfo> = EvaluationInfoCreator()
    }
}
