/*
 * Parcelable option entry whose nullable fields are flattened by hand. Each nullable number or
 * list is preceded by an int presence flag, while strings are written directly. createFromParcel
 * reads everything back in the same order and hands nested prices to AdditionalPrice's CREATOR.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalItem(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val prices: List<AdditionalPrice>? = null,
    val price: Double? = null,
    val min: Int? = null,
    val max: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag-then-value layout keeps null apart from 0: id 7 writes the ints 1 and 7, while
        // a null id writes only 0.
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        out.writeString(name)
        out.writeString(description)

        // Nested prices use AdditionalPrice.writeToParcel, so their layout must match what
        // AdditionalPrice.CREATOR reads below.
        prices?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { additionalPrice ->
                additionalPrice.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }

        // The presence flag for price is an int even though the value is a Double, so the reader
        // calls readInt and then readDouble.
        price?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }

        min?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        max?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalItem> = object : Parcelable.Creator<AdditionalItem> {
            override fun createFromParcel(parcel: Parcel): AdditionalItem {
                // Fields are read in exactly the order they were written; reordering either side
                // shifts every later read and corrupts the result.
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
                val name = parcel.readString()
                val description = parcel.readString()

                val prices = if (parcel.readInt() == 0) {
                    null
                } else {
                    // listSize comes from the parcel and sets both the initial capacity and the
                    // number of nested reads.
                    val listSize = parcel.readInt()

                    val list = ArrayList<AdditionalPrice>(listSize)
                    repeat(listSize) {
                        list.add(
                            AdditionalPrice.CREATOR.createFromParcel(parcel)
                        )
                    }
                    list
                }

                val price = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }

                val min = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val max = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                return AdditionalItem(id, name, description, prices, price, min, max)
            }

            override fun newArray(size: Int): Array<AdditionalItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
