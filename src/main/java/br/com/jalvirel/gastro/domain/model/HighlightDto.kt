/*
 * A highlight entry whose fields Gson fills from snake_case JSON keys, and which also travels
 * between Android components as a Parcelable. Its five strings are written and read in one fixed
 * order.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HighlightDto(
    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("title")
    val title: String,

    @field:SerializedName("background_color")
    val backgroundColor: String?,

    @field:SerializedName("tint_color")
    val tintColor: String?,

    @field:SerializedName("icon")
    val icon: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(backgroundColor)
        parcel.writeString(tintColor)
        parcel.writeString(icon)
    }

    class HighlightDtoParcelCreator : Parcelable.Creator<HighlightDto> {
        /**
         * type and title are declared non-null, so the reader asserts them with !! while the other
         * three stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): HighlightDto {
            return HighlightDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HighlightDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightDto> = HighlightDtoParcelCreator()
    }
}
