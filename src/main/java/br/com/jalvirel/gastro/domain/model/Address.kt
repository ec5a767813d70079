/*
 * An address value that can be copied from the models-package Address, turned into one display
 * line, and passed between Android components as a Parcelable. writeToParcel and
 * AddressParcelCreator.createFromParcel must stay in lockstep. Each nullable number is written as
 * a 0/1 presence int, followed by the value only when it is present. Strings go through
 * writeString, which records null on its own. Adding, removing or reordering a field means
 * changing both methods the same way, or every later read picks up the wrong bytes.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val id: Int?,
    val street: String?,
    val number: String?,
    val complement: String?,
    val district: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val reference: String?,
    val formatted: String?,
    val lat: Double?,
    val lng: Double?,
    val name: String?,
    val confidence: Float?,
    val type: String?
    ) : Parcelable {

        /**
         * Copies the other Address field by field, mapping latitude, longitude and typeLabel onto
         * lat, lng and type.
         */
        constructor(address: br.com.jalvirel.gastro.models.Address) : this(
            address.id,
            address.street,
            address.number,
            address.complement,
            address.district,
            address.city,
            address.state,
            address.postalCode,
            address.reference,
            address.formatted,
            address.latitude,
            address.longitude,
            address.name,
            address.confidence,
            address.typeLabel
        )

        // Uses the formatted text when present, otherwise builds it from the individual parts
        fun formatAddress(): String {
            // A null formatted becomes an empty builder, so null and blank both fall through to
            // building the text from the parts.
            val address = StringBuilder(formatted ?: "")
            if (address.isBlank()) {
                // Street is appended whenever it is non-null, with no blank check; each later part
                // is skipped when null or blank.
                street?.let { address.append(it) }
                // The safe-call comparison is true only for a non-null, non-blank value, and it
                // smart-casts number to String for the calls that follow.
                if (number?.isBlank() == false && number.isNotEmpty()) {
                    // A separator goes in only when something already precedes it. For example,
                    // street "Rua A", number "10", city "Recife" and state "PE" give "Rua A, 10,
                    // Recife - PE".
                    if (address.isNotEmpty()) address.append(", ")
                    address.append(number)
                }
                if (complement?.isBlank() == false && complement.isNotEmpty()) {
                    if (address.isNotEmpty()) address.append(", ")
                    address.append(complement)
                }
                if (district?.isBlank() == false && district.isNotEmpty()) {
                    if (address.isNotEmpty()) address.append(" - ")
                    address.append(district)
                }
                if (city?.isBlank() == false && city.isNotEmpty()) {
                    if (address.isNotEmpty()) address.append(", ")
                    address.append(city)
                }
                if (state?.isBlank() == false && state.isNotEmpty()) {
                    if (address.isNotEmpty()) address.append(" - ")
                    address.append(state)
                }
                if (postalCode?.isBlank() == false && postalCode.isNotEmpty()) {
                    // The "CEP: " label is part of the separator, so a postal code that ends up
                    // first in the text, such as "50000-000" alone, is written without the label.
                    if (address.isNotEmpty()) address.append(", CEP: ")
                    address.append(postalCode)
                }
                if (reference?.isBlank() == false && reference.isNotEmpty()) {
                    if (address.isNotEmpty()) address.append(", Referência: ")
                    address.append(reference)
                }
            }
            return address.toString()
        }

        /**
         * Zero declares that the parcel content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A 0 flag alone stands for a null id; a 1 flag is followed by the value, and the
            // reader relies on this layout.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(street)
            parcel.writeString(number)
            parcel.writeString(complement)
            parcel.writeString(district)
            parcel.writeString(city)
            parcel.writeString(state)
            parcel.writeString(postalCode)
            parcel.writeString(reference)
            parcel.writeString(formatted)
            if (lat == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(lat)
            }
            if (lng == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(lng)
            }
            parcel.writeString(name)
            if (confidence == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeFloat(confidence)
            }
            parcel.writeString(type)
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each takeIf on a presence
         * flag reads the value only when the flag was non-zero, so a null consumes just one int.
         */
        class AddressParcelCreator : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                    parcel.readString()
                )
            }

            /**
             * Returns an array of the requested size with every slot null, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> = AddressParcelCreator()
        }
    }
