/*
 * Holds one day's opening hours as three nullable strings, day, start_time and end_time, with Gson
 * keys set by SerializedName, and passes them between Android components as a Parcelable. The
 * strings are written and read in the order day, start, end, with no presence flags, since Parcel
 * string writes already keep null. equals and hashCode compare all three fields. The scheduleDay,
 * scheduleStartTime and scheduleEndTime getters just return the public fields.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ScheduleDM(@SerializedName("day") var day: String? = null,
                 @SerializedName("start_time") var startTime: String? = null,
                 @SerializedName("end_time") var endTime: String? = null) : Parcelable {
    val scheduleDay get() = day
    val scheduleEndTime get() = endTime
    val scheduleStartTime get() = startTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleDM) return false

        if (day != other.day) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = day?.hashCode() ?: 0
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ScheduleDM(day=$day, startTime=$startTime, endTime=$endTime)"
    }

    /**
     * This order must match ScheduleCreator exactly; swapping two writes would silently swap
     * startTime and endTime on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(startTime)
        dest.writeString(endTime)
    }

    override fun describeContents() = 0

    class ScheduleCreator : Parcelable.Creator<ScheduleDM> {
        override fun createFromParcel(source: Parcel): ScheduleDM {
            return ScheduleDM(
                day = source.readString(),
                startTime = source.readString(),
                endTime = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ScheduleDM?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleDM> = ScheduleCreator()
    }
}
