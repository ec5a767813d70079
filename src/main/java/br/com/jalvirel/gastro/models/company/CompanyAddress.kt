package br.com.jalvirel.gastro.models.company

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

/**
 * Parcelable address whose nine fields travel as plain strings, read back purely by position.
 */
open class CompanyAddress(
    @field:JsonField("street") private var street: String? = null,
    @field:JsonField("number") private var number: String? = null,
    @field:JsonField("complement") private var complement: String? = null,
    @field:JsonField("reference") private var reference: String? = null,
    @field:JsonField("city") private var city: String? = null,
    @field:JsonField("district") private var district: String? = null,
    @field:JsonField("state_name") private var stateName: String? = null,
    @field:JsonField("lat") private var lat: String? = null,
    @field:JsonField("lng") private var lng: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format. It must match the argument order in createFromParcel,
     * because strings carry no names. A null field is written as a null string and reads back as
     * null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(street)
        out.writeString(number)
        out.writeString(complement)
        out.writeString(reference)
        out.writeString(city)
        out.writeString(district)
        out.writeString(stateName)
        out.writeString(lat)
        out.writeString(lng)
    }

    class CompanyAddressCreator: Parcelable.Creator<CompanyAddress> {
        override fun createFromParcel(parcel: Parcel): CompanyAddress {
            return CompanyAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompanyAddress?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyAddress> = CompanyAddressCreator()
    }
}
