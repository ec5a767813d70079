package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import jf.c_2

/**
 * The six colours are written as plain strings with no presence flags, so the Parcel carries
 * exactly six strings in declaration order.
 */
data class ProductGroupStyle(
        @field:c_2("background_color")
        val backgroundColor: String,

        @field:c_2("border_color")
        val borderColor: String,

        @field:c_2("old_price_background_color")
        val oldPriceBackgroundColor: String,

        @field:c_2("old_price_text_color")
        val oldPriceTextColor: String,

        @field:c_2("price_background_color")
        val priceBackgroundColor: String,

        @field:c_2("price_text_color")
        val priceTextColor: String
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order. Every field is a String, so swapping two reads
     * swaps colours without any error.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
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
