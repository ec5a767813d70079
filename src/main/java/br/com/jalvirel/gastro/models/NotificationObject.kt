/*
 * Notification data with nine nullable string fields that Gson fills from JSON and that Android
 * can pass in a Parcel. writeString carries null by itself, so no presence flags are needed.
 * CREATOR reads the fields back in the same order they are written.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Most fields are private, so from outside only id and code can be read; the other fields are
 * reachable only through the parcel.
 */
open class NotificationObject(
    @SerializedName("message")
    private val message: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("slug")
    private val slug: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("company_slug")
    private val companySlug: String? = null,
    @SerializedName("company_name")
    private val companyName: String? = null,
    @SerializedName("status")
    private val status: String? = null

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(message)
        out.writeString(id)
        out.writeString(code)
        out.writeString(description)
        out.writeString(slug)
        out.writeString(name)
        out.writeString(companySlug)
        out.writeString(companyName)
        out.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<NotificationObject> {

        override fun createFromParcel(parcel: Parcel): NotificationObject {

            // Named arguments are still evaluated top to bottom, so these read calls must stay in
            // the same order as writeToParcel.
            return NotificationObject(
                message = parcel.readString(),
                id = parcel.readString(),
                code = parcel.readString(),
                description = parcel.readString(),
                slug = parcel.readString(),
                name = parcel.readString(),
                companySlug = parcel.readString(),
                companyName = parcel.readString(),
                status = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationObject?> {
            return arrayOfNulls(size)
        }
    }
}
