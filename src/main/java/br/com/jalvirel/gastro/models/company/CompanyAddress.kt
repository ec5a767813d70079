/*
 * Holds a company address as nine nullable strings that Gson fills from JSON by their serialized
 * names, and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in constructor order, and CompanyAddressCreator reads them back in that same order
 * through the primary constructor, so the two lists must stay aligned. CREATOR is the static entry
 * the Parcelable mechanism uses to rebuild instances.
 */
package br.com.jalvirel.gastro.models.company

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class CompanyAddress(
    @field:SerializedName("street") private var street: String? = null,
    @field:SerializedName("number") private var number: String? = null,
    @field:SerializedName("complement") private var complement: String? = null,
    @field:SerializedName("reference") private var reference: String? = null,
    @field:SerializedName("city") private var city: String? = null,
    @field:SerializedName("district") private var district: String? = null,
    @field:SerializedName("state_name") private var stateName: String? = null,
    @field:SerializedName("lat") private var lat: String? = null,
    @field:SerializedName("lng") private var lng: String? = null
): Parcelable {
    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so an address with no data round-trips as nine nulls.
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
            // The nine reads map by position onto street, number, complement, reference, city,
            // district, stateName, lat and lng; since all are strings, reordering either side
            // swaps values without any error.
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
