/*
 * One size option of a product, with its name, price id, current and original price, description
 * and promo id. Gson fills it from JSON, and it is parcelled field by field in constructor order.
 * Every nullable number is preceded by a 1/0 flag, so an absent value takes one int instead of a
 * placeholder number.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Sizes(
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("price_id")
        val priceId: Int? = null,
        @field:SerializedName("price")
        val price: Float? = null,
        @field:SerializedName("original_price")
        val originalPrice: Float? = null,
        @field:SerializedName("description")
        val description: String? = null,
        @field:SerializedName("promo_id")
        val promoId: Int? = null
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let {
                if (it == 0) null else source.readInt()
            },
            source.readInt().let {
                // For example, a price of 9.9 is written as 1 then 9.9. A null price is written as
                // a single 0, and this check then skips readFloat.
                if (it == 0) null else source.readFloat()
            },
            source.readInt().let {
                if (it == 0) null else source.readFloat()
            },
            source.readString(),
            source.readInt().let {
                if (it == 0) null else source.readInt()
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)

        priceId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

        price?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)

        originalPrice?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)

        // Description sits between originalPrice and promoId in both the reader and the writer.
        // Moving it in only one of them shifts every later field.
        writeString(description)

        promoId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sizes> = object : Parcelable.Creator<Sizes> {
            override fun createFromParcel(source: Parcel): Sizes = Sizes(source)
            override fun newArray(size: Int): Array<Sizes?> = arrayOfNulls(size)
        }
    }
}
