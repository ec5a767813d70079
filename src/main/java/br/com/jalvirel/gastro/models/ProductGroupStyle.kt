/*
 * Holds the six colour strings that a product group is drawn with, mapped from JSON by Gson and
 * parcelled as six strings in constructor order. The parcel constructor and writeToParcel must
 * keep that same order, or the colours land in the wrong fields.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductGroupStyle(
        @field:SerializedName("background_color")
        val backgroundColor: String,

        @field:SerializedName("border_color")
        val borderColor: String,

        @field:SerializedName("old_price_background_color")
        val oldPriceBackgroundColor: String,

        @field:SerializedName("old_price_text_color")
        val oldPriceTextColor: String,

        @field:SerializedName("price_background_color")
        val priceBackgroundColor: String,

        @field:SerializedName("price_text_color")
        val priceTextColor: String
) : Parcelable {

    /**
     * Each string is asserted non-null, so reading a parcel where any colour was written as null
     * throws NullPointerException.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    // The legacy product screen reads the same colours under these names.
    val originalPriceColor: String get() = oldPriceTextColor
    /**
     * These aliases have no backing field, so Gson and writeToParcel skip them, and they always
     * return the stored colour read on each access.
     */
    val originalPriceBackground: String get() = oldPriceBackgroundColor
    val promoPriceColor: String get() = priceTextColor
    val promoPriceBackground: String get() = priceBackgroundColor

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Background and border come first, then old price and current price, each as background
        // before text; this is the order the constructor reads back.
        writeString(backgroundColor)
        writeString(borderColor)
        writeString(oldPriceBackgroundColor)
        writeString(oldPriceTextColor)
        writeString(priceBackgroundColor)
        writeString(priceTextColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroupStyle> = object : Parcelable.Creator<ProductGroupStyle> {
            override fun createFromParcel(source: Parcel): ProductGroupStyle = ProductGroupStyle(source)
            override fun newArray(size: Int): Array<ProductGroupStyle?> = arrayOfNulls(size)
        }
    }
}
