/*
 * Carries the same address fields as Address except the type, all private with no accessors, so in
 * this class only writeToParcel reads them. writeToParcel encodes each nullable number as a 0 or 1
 * presence flag before its value. DeliveryAddressCreator reads the fields back in that order into
 * a fresh instance. Both sides must stay in step: a write added or moved on one side shifts every
 * later read on the other.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class DeliveryAddress(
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
    confidence: Float? = null,
    placesId: String? = null,
    complement: String? = null,
    reference: String? = null,
    mainAddress: Boolean = false,
    price: Float? = null
) : Parcelable {
    @field:SerializedName("id")
    private var id: Int? = id

    @field:SerializedName("formatted")
    private var formatted: String? = formatted

    @field:SerializedName("lat")
    private var latitude: Double? = lat

    @field:SerializedName("lng")
    private var longitude: Double? = lng

    @field:SerializedName("postal_code")
    private var postalCode: String? = postalCode

    @field:SerializedName("name")
    private var name: String? = name

    @field:SerializedName("street")
    private var street: String? = street

    @field:SerializedName("number")
    private var number: String? = number

    @field:SerializedName("district")
    private var district: String? = district

    @field:SerializedName("city")
    private var city: String? = city

    @field:SerializedName("state")
    private var state: String? = state

    /**
     * Unlike Address, confidence defaults to null when it is not given.
     */
    @field:SerializedName("confidence")
    private var confidence: Float? = confidence

    @field:SerializedName("places_id")
    private var placesId: String? = placesId

    @field:SerializedName("complement")
    private var complement: String? = complement

    @field:SerializedName("reference")
    private var reference: String? = reference

    /**
     * mainAddress is a non-null Boolean taken from the parameter, written as 1 or 0 with no
     * presence flag.
     */
    @field:SerializedName("main_address")
    private var mainAddress = mainAddress

    @field:SerializedName("price")
    private var price: Float? = price

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! calls are needed because Kotlin will not smart-cast var properties after a null
     * check; each one runs only in the branch where the value was non-null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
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
            parcel.writeFloat(confidence!!)
        }
        parcel.writeString(placesId)
        parcel.writeString(complement)
        parcel.writeString(reference)
        parcel.writeInt(if (mainAddress) 1 else 0)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(price!!)
        }
    }

    class DeliveryAddressCreator : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            // Starts from the all-default constructor and overwrites every field, so no default
            // survives. Each assignment is a separate statement, which fixes the read order to
            // match writeToParcel. The nested creator can set these private fields because it is
            // declared inside the class.
            val deliveryAddress = DeliveryAddress()
            deliveryAddress.id = if (parcel.readInt() == 0) null else parcel.readInt()
            deliveryAddress.formatted = parcel.readString()
            deliveryAddress.latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            deliveryAddress.longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            deliveryAddress.postalCode = parcel.readString()
            deliveryAddress.name = parcel.readString()
            deliveryAddress.street = parcel.readString()
            deliveryAddress.number = parcel.readString()
            deliveryAddress.district = parcel.readString()
            deliveryAddress.city = parcel.readString()
            deliveryAddress.state = parcel.readString()
            // A zero flag consumes no float, so the next read is placesId's string.
            deliveryAddress.confidence = if (parcel.readInt() == 0) null else parcel.readFloat()
            deliveryAddress.placesId = parcel.readString()
            deliveryAddress.complement = parcel.readString()
            deliveryAddress.reference = parcel.readString()
            deliveryAddress.mainAddress = parcel.readInt() != 0
            deliveryAddress.price = if (parcel.readInt() == 0) null else parcel.readFloat()
            return deliveryAddress
        }

        /**
         * Returns a typed array of the requested size with every slot null.
         */
        override fun newArray(i: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddress> = DeliveryAddressCreator()
    }
}
