/*
 * A mostly private summary of a company, carried between Android components as a Parcelable.
 * writeToParcel and CompanyParcelCreator.createFromParcel mirror each other field by field.
 * Nullable numbers and the Boolean use a 0/1 presence int before the value, while strings and
 * string arrays rely on Parcel's own null handling. Any change to the fields must be made in both
 * methods in the same order.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property defaults to null except minimumOrderPrice, so Company() has a minimumOrderPrice
 * of 0 rather than null.
 */
data class Company(
    val id: String? = null,
    val name: String? = null,
    private val phone: String? = null,
    private val image: String? = null,
    private val score: Float? = null,
    private val isFavorite: Boolean? = null,
    private val categories: Array<String>? = null,
    private val distance: Long? = null,
    private val cookingTime: Int? = null,
    private val minimumOrderPrice: Int? = 0,
    private val deliveryTime: Int? = null,
    private val badgesUrlImage: Array<String>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(image)
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(score)
        }
        // Parcel has no Boolean write here, so isFavorite becomes a flag plus a 1/0 int. A false
        // value writes 1 then 0 and reads back as false, while a null writes a single 0.
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        // writeStringArray records a null array itself, and createStringArray reads that back, so
        // no presence flag is needed.
        parcel.writeStringArray(categories)
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(distance)
        }
        if (cookingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cookingTime)
        }
        // minimumOrderPrice is flagged like the other numbers, so an explicit null still survives
        // the round trip instead of turning into the default 0.
        if (minimumOrderPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minimumOrderPrice)
        }
        if (deliveryTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deliveryTime)
        }
        parcel.writeStringArray(badgesUrlImage)
    }

    class CompanyParcelCreator : Parcelable.Creator<Company> {
        /**
         * Arguments are positional and follow the write order, so the first two strings land in id
         * and name and the next two in phone and image.
         */
        override fun createFromParcel(parcel: Parcel): Company {
            return Company(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.createStringArray(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.createStringArray()
            )
        }

        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = CompanyParcelCreator()
    }
}
