/*
 * Parcelable price entry linking an id and a sizeId to a price. Each nullable field is written as
 * an int presence flag followed by its value, and CREATOR reads them back in the same order.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AdditionalPrice(
    val id: Int? = null,
    val sizeId: Int? = null,
    val price: Double? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A fully null instance writes three zero ints; id 3, a null sizeId and price 9.5 write 1,
        // 3, 0, 1, 9.5.
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        sizeId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }

        price?.let {
            out.writeInt(1)
            out.writeDouble(it)
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalPrice> = object : Parcelable.Creator<AdditionalPrice> {
            // AdditionalItem.CREATOR also calls this for each nested price, so the read order must
            // match writeToParcel to keep that outer stream aligned.
            override fun createFromParcel(parcel: Parcel): AdditionalPrice {
                val id = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val sizeId = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }

                val price = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                }

                return AdditionalPrice(id, sizeId, price)
            }
            override fun newArray(size: Int): Array<AdditionalPrice?> {
                return arrayOfNulls(size)
            }
        }
    }
}
