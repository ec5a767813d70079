/*
 * Describes one product from JSON, with its size and price options, order details such as quantity
 * and comment, and an optional style and category. It is parcelled by a reader and writer that
 * walk the fields in constructor order. Nullable numbers, the additionals list and style carry a
 * 1/0 presence flag, while strings go straight through writeString. Price, original price and
 * promo id are not stored but taken from the first size option.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Products(
        @field:SerializedName("name")
        val name: String? = null,
        @field:SerializedName("id")
        val id: Int? = null,
        @field:SerializedName("description")
        val description: String? = null,
        @field:SerializedName("image")
        val image: String? = null,
        @field:SerializedName("size_options")
        val sizeOptions: SizeOptions? = null,
        @field:SerializedName("total_item_price")
        val totalItemPrice: Float? = null,
        @field:SerializedName("comment")
        val comment: String? = null,
        @field:SerializedName("quantity")
        val quantity: Int? = null,
        @field:SerializedName("brand")
        val brand: String? = null,
        @field:SerializedName("has_beverage")
        val hasBeverage: Boolean = false,
        @field:SerializedName("additionals")
        val additionals: ArrayList<Any>? = null,
        @field:SerializedName("style")
        var style: ProductGroupStyle? = null,
        @field:SerializedName("category")
        var category: String? = null
) : Parcelable {

    /**
     * Each read here mirrors the matching write in writeToParcel. A flag of 0 means the value was
     * null and nothing follows it, so the next read belongs to the next field.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            source.readString(),
            source.readParcelable<SizeOptions>(Products::class.java.classLoader),
            source.readInt().let { if (it == 0) null else source.readFloat() },
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            0 != source.readInt(),

            source.readInt().let {
                if (it == 0) null
                else {
                    val size = source.readInt()
                    ArrayList<Any>(size).apply {
                        repeat(size) {
                            // readParcelable uses the class name that writeParcelable stored to
                            // pick each element's creator, and the !! makes a null element throw.
                            add(source.readParcelable<Parcelable>(Products::class.java.classLoader)!!)
                        }
                    }
                }
            },

            source.readInt().let {
                if (it == 0) null else ProductGroupStyle.CREATOR.createFromParcel(source)
            },

            source.readString()
    )

    /**
     * Taken from the first entry of sizeOptions.sizes. For sizes priced 12.5 and 20.0 this gives
     * 12.5, and it is null when sizeOptions or its list is null or the list is empty.
     */
    val price: Float?
        get() = sizeOptions?.sizes?.firstOrNull()?.price

    // The legacy product screen reads the size options as sizes.
    val sizes: SizeOptions?
        get() = sizeOptions

    val originalPrice: Float?
        get() = sizeOptions?.sizes?.firstOrNull()?.originalPrice

    val promoId: Int?
        get() = sizeOptions?.sizes?.firstOrNull()?.promoId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        id?.let {
            writeInt(1)
            writeInt(id)
        } ?: writeInt(0)

        writeString(description)
        writeString(image)
        // Written with its class name so the reader can use readParcelable; a null sizeOptions
        // round-trips as null.
        writeParcelable(sizeOptions, flags)

        totalItemPrice?.let {
            writeInt(1)
            writeFloat(it)
        } ?: writeInt(0)

        writeString(comment)
        quantity?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

        writeString(brand)
        // Stored as an int because the reader turns any non-zero value back into true.
        writeInt(if (hasBeverage) 1 else 0)

        additionals?.let {
            writeInt(1)
            writeInt(it.size)
            // Each element is cast to Parcelable, so a non-Parcelable entry throws
            // ClassCastException while writing.
            it.forEach { writeParcelable(it as Parcelable, flags) }
        } ?: writeInt(0)

        style?.let {
            writeInt(1)
            // Written inline without a class name, matching the reader's direct call to
            // ProductGroupStyle.CREATOR.
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)

        writeString(category)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
            override fun createFromParcel(source: Parcel): Products = Products(source)
            override fun newArray(size: Int): Array<Products?> = arrayOfNulls(size)
        }
    }
}
