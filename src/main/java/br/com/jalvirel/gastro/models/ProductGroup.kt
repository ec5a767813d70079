/*
 * A named group of products with an optional style, mapped from JSON by Gson field names and
 * passed between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: name, then products, then style.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductGroup(
        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("products")
        val products: ArrayList<br.com.jalvirel.gastro.models.Products>? = null,

        @field:SerializedName("style")
        val style: ProductGroupStyle? = null
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),

            source.readInt().let {
                // A leading 0 means the list was null. A 1 is followed by the count and that many
                // products, so a non-null empty list reads back empty, not null.
                if (it == 0) null
                else {
                    val size = source.readInt()
                    ArrayList<br.com.jalvirel.gastro.models.Products>(size).apply {
                        repeat(size) {
                            add(br.com.jalvirel.gastro.models.Products.CREATOR.createFromParcel(source))
                        }
                    }
                }
            },

            source.readInt().let {
                if (it == 0) null
                else ProductGroupStyle.CREATOR.createFromParcel(source)
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)

        products?.let {
            writeInt(1)
            writeInt(it.size)
            // Products are written inline without a class name, which is why the reader calls
            // Products.CREATOR directly instead of readParcelable.
            it.forEach { product -> product.writeToParcel(dest, flags) }
        } ?: writeInt(0)

        style?.let {
            writeInt(1)
            // Style uses the same 1/0 presence flag, so a null style costs one int and reads back
            // as null.
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductGroup> = object : Parcelable.Creator<ProductGroup> {
            override fun createFromParcel(source: Parcel): ProductGroup = ProductGroup(source)
            override fun newArray(size: Int): Array<ProductGroup?> = arrayOfNulls(size)
        }
    }
}
