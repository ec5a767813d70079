/*
 * Models a discount coupon with an id, code, value, discount, percent flag, delivery-discount flag
 * and maximum discount. Gson fills it through the SerializedName keys, or the secondary
 * constructor builds it from a CouponResult. The open, Parcelable class shares one layout between
 * writeToParcel and CouponCreator: each nullable number or boolean is preceded by an Int flag, 0
 * for null and 1 for present. Fields are private behind the coupon-prefixed getters; only
 * maxDiscount can change after construction, through setMaxDiscountCoupon.
 */
package br.com.jalvirel.gastro.models.coupon

import android.os.Parcel
import android.os.Parcelable
import coupon5.CouponResult
import com.google.gson.annotations.SerializedName

open class Coupon(
    @SerializedName("id")
    private var id: String? = null,

    @SerializedName("code")
    private var code: String? = null,

    @SerializedName("value")
    private var value: Float? = null,

    @SerializedName("discount")
    private var discount: Float? = null,

    @SerializedName("percent")
    private var percent: Boolean? = null,

    @SerializedName("discount_delivery")
    private var isDiscountDelivery: Boolean? = false,

    @SerializedName("max_discount")
    private var maxDiscount: Float? = 0f,
) : Parcelable {

    /**
     * A null result gives a coupon with every field null, including isDiscountDelivery and
     * maxDiscount, because the explicit nulls replace their false and 0f defaults.
     */
    constructor(result: CouponResult?) : this(
        result?.id,
        result?.code,
        result?.value,
        result?.value,
        result?.percent,
        result?.onDelivery,
        result?.maxDiscount
    )

    val couponCode get() = code
    val couponDiscount get() = discount
    val couponId get() = id
    val couponMaxDiscount get() = maxDiscount
    val couponPercent get() = percent
    val couponValue get() = value
    val discountDelivery get() = isDiscountDelivery

    fun setMaxDiscountCoupon(maxDiscount: Float?) {
        this.maxDiscount = maxDiscount
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(code)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(value!!)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(discount!!)
        }
        // A boolean takes two Ints, the presence flag and then 1 for true or 0 for false; so a
        // true percent writes 1, 1, and a null percent writes only 0.
        if (percent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (percent!!) 1 else 0)
        }
        if (isDiscountDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDiscountDelivery!!) 1 else 0)
        }
        if (maxDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(maxDiscount!!)
        }
    }

    /**
     * Reading always builds a plain Coupon, never a subclass of this open class.
     */
    class CouponCreator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(source: Parcel): Coupon {
            return Coupon(
                id = source.readString(),
                code = source.readString(),
                value = if (source.readInt() == 0) null else source.readFloat(),
                discount = if (source.readInt() == 0) null else source.readFloat(),
                percent = if (source.readInt() == 0) null else source.readInt() != 0,
                isDiscountDelivery = if (source.readInt() == 0) null else source.readInt() != 0,
                maxDiscount = if (source.readInt() == 0) null else source.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<Coupon?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = CouponCreator()
    }
}
