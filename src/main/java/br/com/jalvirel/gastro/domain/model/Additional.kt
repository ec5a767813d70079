/*
 * Parcelable model pairing a name with an optional list of AdditionalItem, written and read by
 * hand in a fixed order. The name goes first, then the list, whose items are handled by
 * AdditionalItem's own parcel code.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Additional(
    val name: String? = null,
    val items: List<AdditionalItem>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        // An int flag comes before the list: 1, then the size, then each item, or just 0 for null,
        // so the reader can tell null from an empty list.
        this.items?.let {
            out.writeInt(1)
            out.writeInt(this.items.size)
            this.items.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: run {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Additional> = object : Parcelable.Creator<Additional> {
            override fun createFromParcel(parcel: Parcel): Additional {
                val name = parcel.readString()
                // Reads must follow writeToParcel's order: two items read as flag 1, size 2, then
                // two AdditionalItem records.
                val list = if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    val list = ArrayList<AdditionalItem>(listSize)
                    repeat(listSize) {
                        list.add(AdditionalItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return Additional(name, list)
            }

            override fun newArray(size: Int): Array<Additional?> {
                return arrayOfNulls(size)
            }
        }
    }
}
