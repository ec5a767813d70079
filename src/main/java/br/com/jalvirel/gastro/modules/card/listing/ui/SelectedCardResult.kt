/*
 * Carries a chosen card back from the picker as a Parcelable that also satisfies
 * ListingCardSource. writeToParcel and CREATOR must keep the same field order: id, maskedNumber,
 * name, then the expiry flag.
 */
package br.com.jalvirel.gastro.modules.card.listing.ui

import android.os.Parcel
import android.os.Parcelable
import listing.card.ListingCardSource

data class SelectedCardResult(
    override val id: String,
    override val maskedNumber: String,
    override val name: String,
    override val isExpired: Boolean,
) : ListingCardSource, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(maskedNumber)
        out.writeString(name)
        // The flag is stored as an int, 1 when expired and 0 otherwise.
        out.writeInt(if (isExpired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedCardResult> = object : Parcelable.Creator<SelectedCardResult> {
            // Fields are read in exactly the order writeToParcel wrote them, and any nonzero int
            // reads back as expired.
            override fun createFromParcel(parcel: Parcel): SelectedCardResult = SelectedCardResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SelectedCardResult?> = arrayOfNulls(size)
        }
    }
}
