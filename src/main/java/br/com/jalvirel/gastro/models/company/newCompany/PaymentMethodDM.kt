/*
 * Describes a payment method by id, name, type and an optional list of cards, with Gson keys set
 * by SerializedName, and sends it through an Android Parcel. writeToParcel writes the three
 * strings, then a null flag, then, when cards exist, their count followed by each card.
 * PaymentMethodCreator reads everything back in that same order, so both sides must change
 * together. paymentCards and paymentName only return the public cards and name fields.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentMethodDM(@SerializedName("id") private var id: String? = null,
                      @SerializedName("name") var name: String? = null,
                      @SerializedName("type") private var type: String? = null,
                      @SerializedName("cards") var cards: ArrayList<CardDM>? = null) : Parcelable {
    val paymentCards get() = cards
    val paymentName get() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodDM) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (cards?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentMethodDM(id=$id, name=$name, type=$type, cards=$cards)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(type)
        // Cards are written inline rather than as a parcelable list: a flag of 0 means null;
        // otherwise it writes 1, the size, then each card through its own writeToParcel, so two
        // cards write 1, 2, card, card.
        if (cards == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cards!!.size)
            for (element in cards!!) {
                element.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents() = 0

    class PaymentMethodCreator : Parcelable.Creator<PaymentMethodDM> {
        override fun createFromParcel(source: Parcel): PaymentMethodDM {
            return PaymentMethodDM(
                id = source.readString(),
                name = source.readString(),
                type = source.readString(),
                cards = if (source.readInt() == 0) null else ArrayList<CardDM>().apply {
                    repeat(source.readInt()) {
                        add(CardDM.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodDM?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodDM> = PaymentMethodCreator()
    }
}
