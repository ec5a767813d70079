/*
 * Carries a card record (id, group, name, image, holder name, number, user_cpf, valid_thru, svs,
 * token, save flag and card id) as Gson-mapped nullable fields that can travel between Android
 * components as a Parcelable. Only the name has a getter. writeToParcel and CardDMCreator must
 * walk the twelve fields in the same order, with the Int id and the Boolean saveIt each encoded as
 * a presence int followed by the value only when set.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardDM (
    @field:SerializedName("id") private var id: Int? = null,
    @field:SerializedName("group") private var group: String? = null,
    @field:SerializedName("name") private var name: String? = null,
    @field:SerializedName("img") private var img: String? = null,
    @field:SerializedName("card_user_name") private var cardUsername: String? = null,
    @field:SerializedName("number") private var number: String? = null,
    @field:SerializedName("user_cpf") private var userCpf: String? = null,
    @field:SerializedName("valid_thru") private var valid_thru: String? = null,
    @field:SerializedName("svs") private var svs: String? = null,
    @field:SerializedName("token") private var token: String? = null,
    @field:SerializedName("save_it") private var saveIt: Boolean? = null,
    @field:SerializedName("card_id") private var cardId: String? = null
): Parcelable {
    fun getName(): String? {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // nullable values are written as a presence flag, followed by the value only when set
        out.writeInt(if (id == null) 0 else 1)
        // The !! is needed because Kotlin will not smart-cast a mutable property; the null check
        // on the same line keeps it from throwing.
        if(id != null) out.writeInt(id!!)
        out.writeString(group)
        out.writeString(name)
        out.writeString(img)
        out.writeString(cardUsername)
        out.writeString(number)
        out.writeString(userCpf)
        out.writeString(valid_thru)
        out.writeString(svs)
        out.writeString(token)
        out.writeInt(if (saveIt == null) 0 else 1)
        // saveIt is written as 1, 1 when true, as 1, 0 when false, and as a lone 0 when null.
        if (saveIt != null) out.writeInt(if (saveIt!!) 1 else 0)
        out.writeString(cardId)
    }

    class CardDMCreator: Parcelable.Creator<CardDM> {
        override fun createFromParcel(parcel: Parcel): CardDM {
            // The id argument reads the presence int and only then the value, so an id of 7
            // consumes 1 then 7. A missing id consumes a single 0, and group is read next.
            return CardDM(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardDM?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDM> = CardDMCreator()
    }
}
