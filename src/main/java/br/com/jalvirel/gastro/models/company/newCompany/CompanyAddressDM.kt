/*
 * A company address model whose fields Gson maps to JSON keys. It can build a one-line display
 * string and can copy itself across Android parcels. writeToParcel and AddressCreator move the
 * same eleven nullable strings by position, so their order in both must match the constructor's
 * parameter order.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All fields are private and nullable, so the formatted address is the only public reading of them
 * shown here; cep, stateAcronym, lat and lng are carried but never displayed.
 */
data class CompanyAddressDM(
    @field:SerializedName("street")
    private var street: String? = null,
    @field:SerializedName("number")
    private var number: String? = null,
    @field:SerializedName("complement")
    private var complement: String? = null,
    @field:SerializedName("reference")
    private var reference: String? = null,
    @field:SerializedName("city")
    private var city: String? = null,
    @field:SerializedName("district")
    private var district: String? = null,
    @field:SerializedName("cep")
    private var cep: String? = null,
    @field:SerializedName("state_name")
    private var stateName: String? = null,
    @field:SerializedName("state_acronym")
    private var stateAcronym: String? = null,
    @field:SerializedName("lat")
    private var lat: String? = null,
    @field:SerializedName("lng")
    private var lng: String? = null
) : Parcelable {

    /**
     * Joins the parts in a fixed order: street, number, complement, district, reference, city,
     * then state. For example, street "Rua A", number "10", reference "near park", city "X" and
     * state "Y" give "Rua A, 10, (near park), X - Y". If every part is null or blank, the result
     * is the empty string.
     */
    fun getFormattedAddress(): String {
        val formattedAddress = StringBuilder()

        street?.let { formattedAddress.append(it) }

        number?.let {
            if (it.isNotBlank()) {
                // The separator goes in only when something was already appended, so a missing
                // street never leaves a leading ", ".
                if (formattedAddress.isNotEmpty()) formattedAddress.append(", ")
                formattedAddress.append(it)
            }
        }

        complement?.let {
            if (it.isNotBlank()) {
                if (formattedAddress.isNotEmpty()) formattedAddress.append(", ")
                formattedAddress.append(it)
            }
        }


        district?.let {
            if (it.isNotBlank()) {
                if (formattedAddress.isNotEmpty()) formattedAddress.append(", ")
                formattedAddress.append(it)
            }
        }

        reference?.let {
            if (it.isNotBlank()) {
                if (formattedAddress.isNotEmpty()) formattedAddress.append(", ")
                // Reference is wrapped in parentheses to set it apart from the address parts
                // around it.
                formattedAddress.append("($it)")
            }
        }

        city?.let {
            if (it.isNotBlank()) {
                if (formattedAddress.isNotEmpty()) formattedAddress.append(", ")
                formattedAddress.append(it)
            }
        }

        stateName?.let {
            if (it.isNotBlank()) {
                // The state gets " - " instead of a comma.
                if (formattedAddress.isNotEmpty()) formattedAddress.append(" - ")
                formattedAddress.append(it)

            }
        }

        return formattedAddress.toString()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(complement)
        parcel.writeString(reference)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(cep)
        parcel.writeString(stateName)
        parcel.writeString(stateAcronym)
        parcel.writeString(lat)
        parcel.writeString(lng)
    }

    class AddressCreator : Parcelable.Creator<CompanyAddressDM> {

        override fun createFromParcel(parcel: Parcel): CompanyAddressDM {
            // Reads the strings back in the same order that writeToParcel wrote them.
            return CompanyAddressDM(
                parcel.readString(),
                parcel.readString(),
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

        override fun newArray(size: Int): Array<CompanyAddressDM?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CompanyAddressDM> = AddressCreator()
    }

}
