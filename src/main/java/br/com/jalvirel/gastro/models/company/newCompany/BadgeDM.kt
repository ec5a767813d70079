/*
 * Models a badge tied to a campaign, filled by Gson from JSON keys such as campaign_id and made
 * Parcelable for Android. Only the badge image URL and rule have getters. writeToParcel and
 * BadgeDMCreator walk all ten fields in the same order: strings directly, the nullable Boolean as
 * a flag and optional value, and the two Dates through Java serialization.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString come from all ten constructor properties,
 * private ones included.
 */
data class BadgeDM (
    @field:SerializedName("campaign_id") private var id: String? = null,
    @field:SerializedName("name") private var name: String? = null,
    @field:SerializedName("tag") private var tag: String? = null,
    @field:SerializedName("description") private var description: String? = null,
    @field:SerializedName("badge_image_url") private var badgeImageUrl: String? = null,
    @field:SerializedName("icon_image_url") private var iconImageUrl: String? = null,
    @field:SerializedName("rule") private var rule: String? = null,
    @field:SerializedName("filterable") private var filterable: Boolean? = null,
    @field:SerializedName("init_date") private var initDate: Date? = null,
    @field:SerializedName("end_date") private var endDate: Date? = null
    ): Parcelable {
    fun getBadgeImageUrl(): String? {
        return badgeImageUrl
    }

    fun getRule(): String? {
        return rule
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(tag)
        out.writeString(description)
        out.writeString(badgeImageUrl)
        out.writeString(iconImageUrl)
        out.writeString(rule)
        // presence flag, followed by the value only when set
        out.writeInt(if (filterable == null) 0 else 1)
        if (filterable != null) out.writeInt(if (filterable == true) 1 else 0)
        // Date is Serializable, so writeSerializable stores each date, or null, without a separate
        // flag.
        out.writeSerializable(initDate)
        out.writeSerializable(endDate)

    }

    class BadgeDMCreator: Parcelable.Creator<BadgeDM> {
        override fun createFromParcel(parcel: Parcel): BadgeDM {
            // The filterable argument reads the flag first and reads a second int only when the
            // flag is nonzero. For example, a stored true gives 1 then 1 and rebuilds true, while
            // null gives a single 0 and the next read goes to initDate.
            return BadgeDM(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<BadgeDM?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeDM> = BadgeDMCreator()
    }
}
