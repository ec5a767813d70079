/*
 * Describes one ordered item with its quantity, price, comment and optional additionals, and
 * flattens it into a Parcel so it can travel inside an Order's product list. Nullable numbers and
 * the additionals list are preceded by a 0/1 presence flag, and ProductCreator must mirror
 * writeToParcel step by step.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val name: String? = null,
    val quantity: Int? = null,
    val totalPrice: Double? = null,
    val comment: String? = null,
    val additionals: List<Additional>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    class ProductCreator : Parcelable.Creator<Product> {
        /**
         * Reads back in writeToParcel's order. The additionals list arrives as a flag, a count,
         * then each Additional built by its own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            val name: String? = parcel.readString()
            val quantity: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }

            val totalPrice: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val comment: String? = parcel.readString()
            val additionals: MutableList<Additional>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val additionalsList = mutableListOf<Additional>()
                for (i in 0 until size) {
                    additionalsList.add(Additional.CREATOR.createFromParcel(parcel))
                }
                additionalsList
            }

            return Product(name, quantity, totalPrice, comment, additionals)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A product with quantity 2, no price and three additionals writes 1, 2, 0, then its comment,
     * then 1, 3 and the three additionals.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalPrice)
        }
        parcel.writeString(comment)
        if (additionals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(additionals.size);
            additionals.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Order's reader calls this for each element of its product list.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

}
