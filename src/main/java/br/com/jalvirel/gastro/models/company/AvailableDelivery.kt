/*
 * Holds a delivery option's availability flag and price, filled by Gson from the "available" and
 * "price" keys, and makes it Parcelable. Each nullable field goes into the parcel as an int
 * presence marker (1 present, 0 null) and then its value, and CREATOR reads them back in the same
 * order.
 */
package br.com.jalvirel.gastro.models.company

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableDelivery(
    @field:SerializedName("available")
    val available: Boolean? = null,
    @field:SerializedName("price")
    val price: Float? = null): Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        available?.let {
            writeInt(1)
            writeInt((if(it) 1 else 0))
        }?:writeInt(0)
        price?.let {
            writeInt(1)
            writeFloat(it)
        }?:writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableDelivery> = object : Parcelable.Creator<AvailableDelivery> {
            // A parcel holding 1, 1, 0 rebuilds available = true with price = null, because the
            // second marker 0 skips readFloat.
            override fun createFromParcel(parcel: Parcel): AvailableDelivery = AvailableDelivery(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readFloat())
            override fun newArray(size: Int): Array<AvailableDelivery?> = arrayOfNulls(size)
        }
    }
}
