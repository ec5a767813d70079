/*
 * Checkout product holding a list of DMCheckoutItem, a ProductGroupStyle and several nullable
 * fields, filled from JSON by Gson and passed as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Nullable numbers, the items list and
 * the style each sit behind a presence int of 0 or 1. Items are written as nested DMCheckoutItem
 * parcels, and the style goes through ProductGroupStyle's own writeToParcel and CREATOR.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DMCheckoutProduct(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("size_id")
    var sizeId: Int? = null,
    @SerializedName("total_price")
    var totalPrice: Float? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("items")
    var items: ArrayList<DMCheckoutItem>? = null,
    var brand: String? = null,
    var hasBeverage: Boolean = false,
    @SerializedName("promo_id")
    var promoId: Int? = null,
    @SerializedName("original_price")
    var originalPrice: Float? = null,
    var style: ProductGroupStyle? = null,
    var storeId: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because id is a var, so the null check gives no smart cast; the
            // same holds for the nullable vars below.
            out.writeInt(id!!)
        }
        out.writeString(name)
        if(sizeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sizeId!!)
        }
        if(totalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(totalPrice!!)
        }
        out.writeString(comment)
        // quantity and hasBeverage are non-null, so they are written with no presence flag.
        out.writeInt(quantity)
        if(items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Items layout is flag 1, the count, then one parcelable per entry; two items write 1,
            // 2 and two nested records.
            val itemsSize = items?.size ?: 0
            out.writeInt(itemsSize)
            // writeParcelable also records the class name, which readParcelable uses with the
            // given class loader to rebuild each DMCheckoutItem.
            items?.forEach { out.writeParcelable(it, flags) }
        }
        out.writeString(brand)
        out.writeInt(if(hasBeverage) 1 else 0)
        if(promoId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promoId!!)
        }
        if(originalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(originalPrice!!)
        }
        if(style == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Style is written inline by its own writeToParcel, so the reader calls
            // ProductGroupStyle.CREATOR directly at the same position.
            style?.writeToParcel(out, flags)
        }
        out.writeString(storeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<DMCheckoutProduct> {
        override fun createFromParcel(parcel: Parcel): DMCheckoutProduct {
            // Each positional argument consumes the parcel in sequence, so its order must match
            // writeToParcel and the constructor parameters.
            return DMCheckoutProduct(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                if(parcel.readInt() != 0) {
                    val itemCount = parcel.readInt()
                    val items =  ArrayList<DMCheckoutItem>(itemCount)
                    repeat(itemCount) {
                        // The !! makes a null nested entry throw instead of being added.
                        items.add(parcel.readParcelable(DMCheckoutProduct::class.java.classLoader)!!)
                    }
                    items
                } else {
                    null
                },
                parcel.readString(),
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readFloat(),
                if(parcel.readInt() == 0) null else ProductGroupStyle.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DMCheckoutProduct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only id, name, items, comment and sizeId are compared; products differing just in price,
     * quantity, brand, promoId or style count as equal.
     */
    override fun equals(other: Any?): Boolean {

        other?.let {

            if (other is DMCheckoutProduct) {

                if (other.id == id &&
                    other.name == name &&
                    other.items == items &&
                    other.comment == comment &&
                    other.sizeId == sizeId) {

                    return true
                }
            }
        }

        return false
    }
}
