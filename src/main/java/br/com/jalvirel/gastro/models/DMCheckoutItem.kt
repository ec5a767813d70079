/*
 * Checkout item that Gson fills from JSON by the serialized names and that Android can pass in a
 * Parcel. Each nullable number is written after a presence int: 0 for null, or 1 followed by the
 * value. CREATOR reads the same fields in the same order, so both sides must change together.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class DMCheckoutItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: Float? = null,
    @SerializedName("quantity")
    val quantity: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: id 5, name "x", price null and quantity 2 write 1, 5, "x", 0, 1, 2.
        if(id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(name)
        if(price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(price)
        }
        if(quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<DMCheckoutItem> {
        override fun createFromParcel(parcel: Parcel): DMCheckoutItem {
            return DMCheckoutItem(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readFloat(),
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DMCheckoutItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equal only when the other object is a DMCheckoutItem with the same id, name, price and
     * quantity; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {

        other?.let {

            if (other is DMCheckoutItem) {

                if (other.id == id &&
                    other.name == name &&
                    other.price == price &&
                    other.quantity == quantity) {

                    return true
                }
            }
        }

        return false
    }
}
