/*
 * Pairs a category id with its name, mapped from JSON by Gson and Parcelable for Android. Only the
 * name has a getter. The id travels as a presence int plus value and the name as a nullable
 * string, in the same order on write and read.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryDM (
    @field:SerializedName("id") private var id: Int? = null,
    @field:SerializedName("name") private var name: String? = null
): Parcelable {
    fun getName(): String? {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, followed by the value only when set
        out.writeInt(if (id == null) 0 else 1)
        if (id != null) out.writeInt(id!!)
        out.writeString(name)
    }

    class CategoryDMCreator: Parcelable.Creator<CategoryDM> {
        override fun createFromParcel(parcel: Parcel): CategoryDM {
            // For id 3 and a null name, the parcel holds 1, 3, null and reads back the same; a
            // null id leaves only a 0 before the name.
            return CategoryDM(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CategoryDM?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryDM> = CategoryDMCreator()
    }
}
