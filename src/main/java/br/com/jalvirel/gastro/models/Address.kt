/*
 * Holds one address as fields that can be filled by Gson, by one of three constructors or from an
 * Android Parcel. It turns those fields into display strings. nearbyLabel, addressLine,
 * displayAddress and getFullAddress all read the same fields but choose and join them differently,
 * and none of them changes state. writeToParcel and AddressCreator work as a pair: the creator
 * must read values in exactly the order and encoding that writeToParcel writes them, and the
 * platform finds the creator through the companion CREATOR.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import app.common.util.appendIfNotBlank
import com.google.gson.annotations.SerializedName

/**
 * Field names below are bound one by one through the SerializedName annotations. The constructor parameters
 * only seed them.
 */
@Suppress("SpellCheckingInspection")
open class Address(
        id: Int? = null,
        formatted: String? = null,
        lat: Double? = null,
        lng: Double? = null,
        postalCode: String? = null,
        name: String? = null,
        street: String? = null,
        number: String? = null,
        district: String? = null,
        city: String? = null,
        state: String? = null,
        confidence: Float? = 0f,
        placesId: String? = null,
        complement: String? = null,
        reference: String? = null,
        mainAddress: Boolean = false,
        price: Float? = null,
        type: String = "OTHER"
) : Parcelable {

    @field:SerializedName("id")
    val id: Int? = id

    @field:SerializedName("formatted")
    val formatted: String? = formatted

    /**
     * After construction, latitude and longitude can be changed only inside this class, as the
     * secondary constructor does.
     */
    @field:SerializedName("lat")
    var latitude: Double? = lat
        private set

    @field:SerializedName("lng")
    var longitude: Double? = lng
        private set

    @field:SerializedName("postal_code")
    var postalCode: String? = postalCode

    @field:SerializedName("name")
    var name: String? = name

    @field:SerializedName("street")
    var street: String? = street

    @field:SerializedName("number")
    var number: String? = number

    @field:SerializedName("district")
    var district: String? = district

    @field:SerializedName("city")
    var city: String? = city

    @field:SerializedName("state")
    var state: String? = state

    @field:SerializedName("confidence")
    val confidence: Float? = confidence

    /**
     * placesId, mainAddress and price are private with no getter, so in this class only
     * writeToParcel reads them, and AddressCreator restores them through the primary constructor.
     */
    @field:SerializedName("places_id")
    private val placesId: String? = placesId

    @field:SerializedName("complement")
    var complement: String? = complement

    @field:SerializedName("reference")
    var reference: String? = reference

    @field:SerializedName("main_address")
    private val mainAddress: Boolean = mainAddress

    @field:SerializedName("price")
    private val price: Float? = price

    /**
     * The JSON key is type but the property is typeLabel; it is never null and defaults to OTHER.
     */
    @field:SerializedName("type")
    var typeLabel: String = type

    /**
     * Starts from every primary-constructor default, so confidence becomes 0f and typeLabel OTHER,
     * then sets the coordinates through their private setters.
     */
    constructor(lat: Double?, lng: Double?, name: String?) : this() {
        latitude = lat
        longitude = lng
        this.name = name
    }


    /**
     * placesId, mainAddress and price are not passed, so they take null, false and null; a null
     * domain type falls back to OTHER.
     */
    constructor(address: br.com.jalvirel.gastro.domain.model.Address) : this(
            id = address.id,
            formatted = address.formatted,
            lat = address.lat,
            lng = address.lng,
            postalCode = address.postalCode,
            name = address.name,
            street = address.street,
            number = address.number,
            district = address.district,
            city = address.city,
            state = address.state,
            confidence = address.confidence,
            complement = address.complement,
            reference = address.reference,
            type = address.type ?: "OTHER"
    )

    /**
     * Uses the first non-empty of district, street and city with the Próximo à prefix, then the
     * bare name, then null; district empty and street Rua A gives Próximo à Rua A.
     */
    val nearbyLabel: String?
        get() = if (!district.isNullOrEmpty()) {
            "Próximo à $district"
        } else if (!street.isNullOrEmpty()) {
            "Próximo à $street"
        } else if (!city.isNullOrEmpty()) {
            "Próximo à $city"
        } else if (!name.isNullOrEmpty()) {
            name
        } else {
            null
        }

    /**
     * Retorna endereço completo.
     *
     * @return String Retorna endereço completo do usuário.
     */
    val addressLine: String
        get() {
            // Each part after the street brings its own leading separator: street Rua A, number
            // 10, district Centro, city X and state SP give Rua A, 10 - Centro, X, SP.
            var completeAddress = ""

            if (!street.isNullOrEmpty()) {
                completeAddress = street.toString()
            }

            if (!number.isNullOrEmpty()) {
                completeAddress += ", $number"
            }

            if (!district.isNullOrEmpty()) {
                completeAddress += " - $district"
            }

            if (!city.isNullOrEmpty()) {
                completeAddress += ", ${city}"
            }

            if (!state.isNullOrEmpty()) {
                completeAddress += ", ${state}"
            }

            return completeAddress
        }

    val displayAddress: String
        get() {
            // Formatted text is used when present, otherwise the street. The number is added only
            // after that text.
            val addressLine = StringBuilder(formatted ?: "")

            // A street that is empty but not null is appended yet leaves the text blank, so the
            // district and city branch below still runs.
            if (street != null && addressLine.isBlank()) {
                addressLine.append(street)
            }

            // Sem texto formatado nem rua: monta com bairro e cidade
            if (addressLine.isBlank()) {
                if (!district.isNullOrBlank()) {
                    addressLine.append(district)
                }
                if (!city.isNullOrBlank()) {
                    // The separator goes through appendIfNotBlank, which sees the builder as it
                    // stands after the district step.
                    addressLine.appendIfNotBlank(", ")
                    addressLine.append(city)
                }
            } else {
                // Reached only when formatted text or street gave a non-blank start; street Rua A
                // with number 10 gives Rua A, 10.
                if (!number.isNullOrBlank()) {
                    addressLine.append(", $number")
                }
            }

            return addressLine.toString()
        }


    /**
     * Retorna endereço completo.
     *
     * @return String Retorna endereço completo do usuário.
     */
    fun getFullAddress(): String {
        // A non-blank formatted text is returned unchanged and every other field is ignored.
        val fullAddress = StringBuilder(this.formatted ?: "")

        if (fullAddress.isBlank()) {
            // An empty street appends nothing, so the next present part still starts without a
            // separator.
            if (this.street != null)
                fullAddress.append(this.street)

            if (!this.number.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(", ")
                fullAddress.append(this.number)
            }

            if (!this.complement.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(", ")
                fullAddress.append(this.complement)
            }

            if (!this.district.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(" - ")
                fullAddress.append(this.district)
            }

            if (!this.city.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(", ")
                fullAddress.append(this.city)
            }

            if (!this.state.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(" - ")
                fullAddress.append(this.state)
            }

            if (!this.postalCode.isNullOrBlank()) {
                // The CEP label sits inside the separator check, so postalCode 12345 alone gives
                // 12345, while street Rua A, number 10 and that code give Rua A, 10, CEP: 12345;
                // Referência below works the same way.
                if (fullAddress.isNotEmpty())
                    fullAddress.append(", CEP: ")
                fullAddress.append(this.postalCode)
            }

            if (!this.reference.isNullOrBlank()) {
                if (fullAddress.isNotEmpty())
                    fullAddress.append(", Referência: ")
                fullAddress.append(this.reference)
            }
        }
        return fullAddress.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number is written as a 0 or 1 presence flag, followed by the value only when
     * present. Any write that is added, removed or moved needs the same change in AddressCreator,
     * or every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is a val, so the null check smart-casts it; latitude and longitude are vars and
            // need the !! below.
            parcel.writeInt(id)
        }

        parcel.writeString(formatted)

        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        }

        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        }

        parcel.writeString(postalCode)
        parcel.writeString(name)
        parcel.writeString(street)
        parcel.writeString(number)
        parcel.writeString(district)
        parcel.writeString(city)
        parcel.writeString(state)

        if (confidence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(confidence)
        }

        parcel.writeString(placesId)
        parcel.writeString(complement)
        parcel.writeString(reference)

        parcel.writeInt(if (mainAddress) 1 else 0)

        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        }

        // typeLabel is written last and cannot be null, which the creator's final readString()!!
        // relies on.
        parcel.writeString(typeLabel)
    }


    class AddressCreator : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {

            // Arguments are evaluated left to right, so the reads follow writeToParcel's order.
            // They are passed by position, so the primary constructor's parameter order must match
            // too. A zero confidence flag gives null here, not the default 0f.
            val address = Address(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readString()!!
            )

            return address
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on Address, which is where Android looks up the
         * creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = AddressCreator()
    }

}
