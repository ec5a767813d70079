/*
 * Holds a delivery price tied to an address and an id, with Gson keys set by SerializedName, and
 * carries it through an Android Parcel. writeToParcel and DeliveryPricesCreator must agree on the
 * field order: the address parcelable first, then price, then id. Each of price and id is preceded
 * by an Int flag, 0 for null and 1 for present. equals and hashCode compare all three nullable
 * fields.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import br.com.jalvirel.gastro.models.DeliveryAddress
import com.google.gson.annotations.SerializedName

class DeliveryPricesDM(@SerializedName("address") private var address: DeliveryAddress? = null,
                       @SerializedName("price") private var price: Float? = null,
                       @SerializedName("id") private var id: Int? = null) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryPricesDM) return false

        if (address != other.address) return false
        if (price != other.price) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash, where a null field adds 0, so two objects with every
        // field null both hash to 0, which agrees with equals.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryPricesDM(address=$address, price=$price, id=$id)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(address, flags)
        // The 0/1 flag lets createFromParcel restore null instead of a default float; for example,
        // a null price writes only 0, while a price of 4.5 writes 1 and then 4.5.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price!!)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
    }

    override fun describeContents() = 0

    class DeliveryPricesCreator : Parcelable.Creator<DeliveryPricesDM> {
        override fun createFromParcel(source: Parcel): DeliveryPricesDM {
            return DeliveryPricesDM(
                address = source.readParcelable(DeliveryPricesDM::class.java.classLoader),
                price = if (source.readInt() == 0) null else source.readFloat(),
                id = if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<DeliveryPricesDM?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryPricesDM> = DeliveryPricesCreator()
    }
}
