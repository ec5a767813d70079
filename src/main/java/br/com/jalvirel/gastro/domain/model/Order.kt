/*
 * Holds one order's details and carries them between Android components by flattening them into a
 * Parcel. writeToParcel and OrderCreator.createFromParcel must visit the fields in the same
 * sequence, because a Parcel stores no field names. Each nullable number or nested object is
 * preceded by an int flag, 0 for null and 1 for present, while strings and dates encode null
 * themselves. Nested Company, Delivery, Product and PaymentForm objects write themselves inline
 * and are read back through their own CREATOR. A second constructor builds a partial Order from an
 * OrderResponse, leaving the fields it does not map as null.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.jalvirel.gastro.models.EvaluationInfo
import java.util.Date
import org.joda.time.DateTime
import service.OrderResponse

/**
 * Every field is nullable with a null default, so partial orders can be built. The parameter order
 * here must match the positional arguments in createFromParcel.
 */
data class Order(
    val id: String? = null,
    val code: String? = null,
    val total: Double? = null,
    val trackingId: String? = null,
    val stage: String? = null,
    val status: String? = null,
    val company: Company? = null,
    val placed: Date? = null,
    val cancellationReason: String? = null,
    val delivery: Delivery? = null,
    val readyAt: Date? = null,
    val products: List<Product>? = null,
    val paymentForm: PaymentForm? = null,
    val reviewId: String? = null,
    val createdAt: Date? = null,
    val confirmedAt: Date? = null,
    val evaluationInfo: EvaluationInfo? = null
) : Parcelable {

    /** An order as the server lists it (the legacy orders list, LoadOrdersUseCaseImpl). */
    constructor(response: OrderResponse) : this(
        id = response.id,
        code = response.code,
        stage = response.stage,
        status = response.status,
        company = response.company?.let { Company(it.id, it.name) },
        paymentForm = response.payment?.paymentForm?.let { form ->
            PaymentForm(
                paymentMethod = form.method,
                pixQrCode = form.pix?.qrCode,
                pixExpiresAt = form.pix?.expiresAt?.let { DateTime(it).toDate() },
                pixExpiresIn = form.pix?.expiresIn,
            )
        },
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }

    override fun describeContents(): Int {
        return 0;
    }
    /**
     * For example, a total of 25.5 writes the int 1 and then the double 25.5, while a null total
     * writes only 0. The reader then consumes one or two values to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total)
        }
        parcel.writeString(trackingId)
        parcel.writeString(stage)
        parcel.writeString(status)
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(placed)
        parcel.writeString(cancellationReason)
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(readyAt)
        // Products go as a presence flag, then the count, then each product inline, so a list of
        // two yields 1, 2, product, product.
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }

        if (paymentForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentForm.writeToParcel(parcel, flags)
        }

        parcel.writeString(reviewId)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(confirmedAt)
        // writeParcelable records the object's class along with its data, so this field needs no
        // separate null flag.
        parcel.writeParcelable(evaluationInfo, flags)
    }

    class OrderCreator : Parcelable.Creator<Order> {
        /**
         * Reads values strictly in the order writeToParcel wrote them, and reading any field out
         * of turn would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            val id: String? = parcel.readString()
            val code: String? = parcel.readString()
            val total: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val trackingId: String? = parcel.readString()
            val stage: String? = parcel.readString()
            val status: String? = parcel.readString()
            val company: Company? = if (parcel.readInt() == 0) {
                null
            } else {
                Company.CREATOR.createFromParcel(parcel)
            }
            val placed: Date? = parcel.readSerializable() as Date?
            val cancellationReason: String? = parcel.readString()
            val delivery: Delivery? = if (parcel.readInt() == 0) {
                null
            } else {
                Delivery.CREATOR.createFromParcel(parcel)
            }
            val readyAt: Date? = parcel.readSerializable() as Date?
            val products: List<Product>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size: Int = parcel.readInt()
                // Sized from the written count, so the loop fills it without growing.
                val products: MutableList<Product> = ArrayList(size)
                for (i in 0 until size) {
                    products.add(Product.CREATOR.createFromParcel(parcel))
                }
                products
            }
            val paymentForm: PaymentForm? = if (parcel.readInt() == 0) {
                null
            } else {
                PaymentForm.CREATOR.createFromParcel(parcel)
            }
            val reviewId: String? = parcel.readString()
            val createdAt: Date? = parcel.readSerializable() as Date?
            val confirmedAt: Date? = parcel.readSerializable() as Date?
            val evaluationInfo = parcel.readParcelable<EvaluationInfo>(
                Order::class.java.classLoader
            )

            // Arguments are positional, so they must follow the primary constructor's parameter
            // order.
            return Order(
                id, code, total, trackingId,
                stage, status, company, placed,
                cancellationReason, delivery, readyAt,
                products, paymentForm, reviewId, createdAt, confirmedAt, evaluationInfo
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }


}
