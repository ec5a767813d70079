/*
 * Holds a delivery type and its accepted payment methods, read from JSON through Gson and passed
 * between Android components as a Parcelable using the same flag-and-count layout as the company
 * model.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class DeliveryFormDM(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<PaymentMethodDM>? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // A null list is written as 0; otherwise 1, then the size, then each PaymentMethodDM
        // record, which createFromParcel reads back in the same order.
        if (paymentMethods == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(paymentMethods!!.size)
            for (e in paymentMethods!!) e.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeliveryFormDM> = DeliveryFormParcelCreator()
    }

    class DeliveryFormParcelCreator : Parcelable.Creator<DeliveryFormDM> {
        override fun createFromParcel(parcel: Parcel): DeliveryFormDM {
            return DeliveryFormDM(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The count of PaymentMethodDM records that follow, read only after a nonzero
                    // presence flag.
                    val c = parcel.readInt()
                    ArrayList<PaymentMethodDM>(c).apply { for (i in 0 until c) add(PaymentMethodDM.CREATOR.createFromParcel(parcel)) }
                }
            )
        }
        override fun newArray(size: Int): Array<DeliveryFormDM?> = arrayOfNulls(size)
    }
}
