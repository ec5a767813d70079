/*
 * Records how an order is paid, covering card, coupon, totals, change and Pix fields, and flattens
 * it into a Parcel so it can travel inside an Order. writeToParcel and
 * PaymentFormCreator.createFromParcel must walk the fields in the same sequence. Nullable numbers
 * are preceded by an int flag of 0 or 1, while strings and the expiry date encode null themselves.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PaymentForm(
    val name: String? = null,
    val paymentMethod: String? = null,
    val cardName: String? = null,
    val cardNumber: String? = null,
    val cardImage: String? = null,
    val couponCode: String? = null,
    val couponDiscount: Double? = null,
    val totalPrice: Double? = null,
    val change: Double? = null,
    val pixQrCode: String? = null,
    val pixQrCodeUrl: String? = null,
    val pixExpiresAt: Date? = null,
    val pixExpiresIn: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentForm> = PaymentFormCreator()
    }

    override fun describeContents(): Int {
        return 0;
    }

    class PaymentFormCreator : Parcelable.Creator<PaymentForm> {
        /**
         * Each nullable number is read first as a flag, and the value is read only if that flag is
         * nonzero. For a null coupon discount the reader takes just the 0 and moves on to the
         * total.
         */
        override fun createFromParcel(parcel: Parcel): PaymentForm {
            val name: String? = parcel.readString()
            val paymentMethod: String? = parcel.readString()
            val cardName: String? = parcel.readString()
            val cardNumber: String? = parcel.readString()
            val cardImage: String? = parcel.readString()
            val couponCode: String? = parcel.readString()
            val couponDiscount: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            // Receives the totalPrice that writeToParcel wrote as the second flagged double.
            val totalValue: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val change: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val pixQrCode: String? = parcel.readString()
            val pixQrCodeUrl: String? = parcel.readString()
            val pixExpiresAt: Date? = parcel.readSerializable() as Date?
            val pixExpiresIn: Int? = if(parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            return PaymentForm(
                name,
                paymentMethod,
                cardName,
                cardNumber,
                cardImage,
                couponCode,
                couponDiscount,
                totalValue,
                change,
                pixQrCode,
                pixQrCodeUrl,
                pixExpiresAt,
                pixExpiresIn
            )
        }

        override fun newArray(size: Int): Array<PaymentForm?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field order here is the wire layout shared with createFromParcel. Inserting or
     * reordering a field means changing both in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(paymentMethod)
        parcel.writeString(cardName)
        parcel.writeString(cardNumber)
        parcel.writeString(cardImage)
        parcel.writeString(couponCode)

        if (couponDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(couponDiscount)
        }

        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }

        if (change == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(change)
        }

        parcel.writeString(pixQrCode)
        parcel.writeString(pixQrCodeUrl)
        parcel.writeSerializable(pixExpiresAt)

        // An expiry of 300 writes 1 and then 300, while null writes only 0.
        if (pixExpiresIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pixExpiresIn)
        }
    }
}
