/*
 * A labelled list of size choices for a product, mapped from JSON by Gson. It is parcelled as the
 * label, then a presence flag, a count, and each size written with its class name.
 */
package br.com.jalvirel.gastro.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class SizeOptions(
        @field:SerializedName("label")
        val label: String? = null,
        @field:SerializedName("sizes")
        val sizes: ArrayList<Sizes>? = null
) : Parcelable {

    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null
            else {
                // The count written before the elements sets both the list capacity and the loop
                // length. A null list reads back as null and an empty one as empty.
                val size = source.readInt()
                ArrayList<Sizes>(size).apply {
                    repeat(size) {
                        add(source.readParcelable<Sizes>(SizeOptions::class.java.classLoader)!!)
                    }
                }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(label)
        sizes?.let {
            writeInt(1)
            writeInt(it.size)
            // writeParcelable stores each element's class name, which the reader's readParcelable
            // needs to find the Sizes creator.
            it.forEach { writeParcelable(it, flags) }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SizeOptions> = object : Parcelable.Creator<SizeOptions> {
            override fun createFromParcel(source: Parcel): SizeOptions {
                return SizeOptions(source)
            }

            override fun newArray(size: Int): Array<SizeOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
