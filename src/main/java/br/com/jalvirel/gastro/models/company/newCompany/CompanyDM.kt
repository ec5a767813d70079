/*
 * Describes a company as received through Gson, with @SerializedName mapping snake_case JSON keys
 * onto the properties, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens every field in declaration order, and CompanyParcelCreator rebuilds the
 * object by reading the same sequence back and passing each value by position to the constructor,
 * so both methods and the constructor's parameter order must stay in step. Nested objects and
 * lists delegate to their own writeToParcel and CREATOR. Two helpers derive display text: a
 * comma-joined list of category names and an address string with a fallback.
 */
package br.com.jalvirel.gastro.models.company.newCompany

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor;
 * minimumOrderPrice and isSuggestion are the only non-nullable fields, defaulting to 0.0f and
 * false, and they are the only fields parcelled without a presence flag.
 */
@Suppress("unused")
data class CompanyDM(
    @SerializedName("uuid")
    var id: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("header_message")
    var headerMessage: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("address")
    var address: CompanyAddressDM? = null,
    @SerializedName("formatted_address")
    var formattedAddress: String? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("score")
    var score: Float? = null,
    @SerializedName("distance")
    var distance: Long? = null,
    @SerializedName("delivery_time")
    var deliveryTime: Float? = null,
    @SerializedName("cooking_time")
    var cookingTime: Float? = null,
    @SerializedName("minimum_order_price")
    var minimumOrderPrice: Float = 0.0f,
    @SerializedName("is_online")
    var isOnline: Boolean? = null,
    @SerializedName("can_pickup")
    var canPickup: Boolean? = null,
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null,
    @SerializedName("badges")
    var badges: ArrayList<BadgeDM>? = null,
    @SerializedName("delivery_forms")
    var deliveryForms: ArrayList<DeliveryFormDM>? = null,
    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<PaymentMethodDM>? = null,
    @SerializedName("categories")
    var categories: ArrayList<CategoryDM>? = null,
    @SerializedName("schedule")
    var schedule: ArrayList<ScheduleDM>? = null,
    @SerializedName("delivery_prices")
    var deliveryPrices: ArrayList<DeliveryPricesDM>? = null,
    @SerializedName("product_suggestions")
    var isSuggestion: Boolean = false,
    @SerializedName("company_type")
    var companyType: String? = null,

    // Set at runtime, has no JSON key
    var deliveryFee: Float? = null
) : Parcelable {

    // Recomputed on every access: appends each category's getName() followed by ", ", then strips
    // the trailing separator, so names "Pizza" and "Sushi" give "Pizza, Sushi", while a null or
    // empty categories list gives "".
    val categoryNames: String
        get() {
            var list = ""
            categories?.forEach { list += "${it.getName()}, " }
            return list.removeSuffix(", ")
        }

    fun resolveFormattedAddress(): String {
        // Prefers the formattedAddress string; when it is null, empty or only whitespace, falls
        // back to the nested address's getFormattedAddress(), and returns "" if address is null or
        // that call yields null.
        return if (formattedAddress.isNullOrBlank()) {
            address?.getFormattedAddress() ?: ""
        } else {
            formattedAddress ?: ""
        }
    }

    override fun describeContents(): Int = 0
    // Each nullable value is written as an int presence flag (0 for null, 1 for present), followed
    // by the value only when present; Booleans are stored as the ints 1 or 0. This write order is
    // the read order in createFromParcel, so a field added, removed or moved in one place must
    // change in the other too, or every later field is misread.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(slug)
        out.writeString(headerMessage)
        out.writeString(description)
        out.writeString(name)
        out.writeString(phone)
        // The address is embedded inline through its own writeToParcel, so the reader must call
        // CompanyAddressDM.CREATOR directly at this same position.
        if (address == null) out.writeInt(0) else { out.writeInt(1); address!!.writeToParcel(out, flags) }
        out.writeString(formattedAddress)
        out.writeString(image)
        if (score == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(score!!) }
        if (distance == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(distance!!) }
        if (deliveryTime == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(deliveryTime!!) }
        if (cookingTime == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(cookingTime!!) }
        out.writeFloat(minimumOrderPrice)
        if (isOnline == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isOnline!!) 1 else 0) }
        if (canPickup == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (canPickup!!) 1 else 0) }
        if (isFavorite == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (isFavorite!!) 1 else 0) }
        // Lists are written as flag, size, then each element's record: two badges give 1, 2,
        // badge, badge; a null list gives a single 0; an empty list gives 1, 0, so null and empty
        // come back as different values.
        if (badges == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(badges!!.size)
            for (e in badges!!) e.writeToParcel(out, flags)
        }
        if (deliveryForms == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(deliveryForms!!.size)
            for (e in deliveryForms!!) e.writeToParcel(out, flags)
        }
        if (paymentMethods == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(paymentMethods!!.size)
            for (e in paymentMethods!!) e.writeToParcel(out, flags)
        }
        if (categories == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(categories!!.size)
            for (e in categories!!) e.writeToParcel(out, flags)
        }
        if (schedule == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(schedule!!.size)
            for (e in schedule!!) e.writeToParcel(out, flags)
        }
        if (deliveryPrices == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(deliveryPrices!!.size)
            for (e in deliveryPrices!!) e.writeToParcel(out, flags)
        }
        out.writeInt(if (isSuggestion) 1 else 0)
        out.writeString(companyType)
        if (deliveryFee == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(deliveryFee!!) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CompanyDM> = CompanyParcelCreator()
    }

    class CompanyParcelCreator : Parcelable.Creator<CompanyDM> {
        override fun createFromParcel(parcel: Parcel): CompanyDM {
            // Kotlin evaluates the arguments left to right, so each read consumes the parcel in
            // the order writeToParcel wrote it, and each value lands in the constructor parameter
            // at the same position.
            return CompanyDM(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CompanyAddressDM.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // The presence flag was nonzero; this next int is the element count, used both
                    // as the initial capacity and as the number of element records to read.
                    val c = parcel.readInt()
                    ArrayList<BadgeDM>(c).apply { for (i in 0 until c) add(BadgeDM.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else {
                    val c = parcel.readInt()
                    ArrayList<DeliveryFormDM>(c).apply { for (i in 0 until c) add(DeliveryFormDM.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else {
                    val c = parcel.readInt()
                    ArrayList<PaymentMethodDM>(c).apply { for (i in 0 until c) add(PaymentMethodDM.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else {
                    val c = parcel.readInt()
                    ArrayList<CategoryDM>(c).apply { for (i in 0 until c) add(CategoryDM.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else {
                    val c = parcel.readInt()
                    ArrayList<ScheduleDM>(c).apply { for (i in 0 until c) add(ScheduleDM.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else {
                    val c = parcel.readInt()
                    ArrayList<DeliveryPricesDM>(c).apply { for (i in 0 until c) add(DeliveryPricesDM.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }
        /**
         * Part of the Parcelable.Creator contract; returns an array of the requested size with
         * every slot null.
         */
        override fun newArray(size: Int): Array<CompanyDM?> = arrayOfNulls(size)
    }
}
