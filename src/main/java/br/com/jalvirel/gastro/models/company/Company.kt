/*
 * Models a company record filled by Gson, with the JSON keys given by the SerializedName
 * annotations, and makes it Parcelable. writeToParcel and CREATOR.createFromParcel must visit the
 * fields in the same order. Strings are written directly. Nullable numbers and booleans go behind
 * an int presence marker. Lists go behind a marker plus a size. The highlight goes behind a marker
 * and is then handed to HighlightDto's own parcel code. createFromParcel passes values to the
 * constructor by position, so adding, removing or reordering a field means changing both methods
 * and the constructor together.
 */
package br.com.jalvirel.gastro.models.company

import android.os.Parcel
import android.os.Parcelable
import br.com.jalvirel.gastro.domain.model.HighlightDto
import com.google.gson.annotations.SerializedName

/**
 * Private fields are read only inside this class, by writeToParcel. minimumOrderPrice and
 * isSuggestion are non-null and default to 0 and false, so they need no presence marker in the
 * parcel.
 */
data class Company (
    @field:SerializedName("uuid")                  val id        : String? = null,
    @field:SerializedName("slug")                  private val slug        : String? = null,
    @field:SerializedName("header_message")        private val headerMessage        : String? = null,
    @field:SerializedName("description")           private val description        : String? = null,
    @field:SerializedName("name")                  val name        : String? = null,
    @field:SerializedName("phone")                 private val phone       : String? = null,
    @field:SerializedName("address")               private val address     : CompanyAddress? = null,
    @field:SerializedName("image")                 val image       : String? = null,
    @field:SerializedName("score")                 private val score       : Float? = null,
    @field:SerializedName("distance")              private val distance       : Long? = null,
    @field:SerializedName("delivery_time")         private val deliveryTime        : Int? = null,
    @field:SerializedName("cooking_time")          private val cookingTime       : Int? = null,
    @field:SerializedName("minimum_order_price")   private val minimumOrderPrice        : Int = 0,
    @field:SerializedName("is_online")             val isOnline         : Boolean? = null,
    @field:SerializedName("can_pickup")            private val canPickup     : Boolean? = null,
    @field:SerializedName("is_favorite")           private val isFavorite     : Boolean? = null,
    @field:SerializedName("badges")                private val badges        : ArrayList<Any?>? = null,
    @field:SerializedName("delivery_forms")        private val deliveryForms         : ArrayList<Any?>? = null,
    @field:SerializedName("payment_methods")       private val paymentMethods        : ArrayList<Any?>? = null,
    @field:SerializedName("categories")            val categories       : ArrayList<Any?>? = null,
    @field:SerializedName("schedule")              private val schedule        : ArrayList<Any?>? = null,
    @field:SerializedName("delivery_prices")       private val deliveryPrices        : ArrayList<Any?>? = null,
    @field:SerializedName("product_suggestions")            private val isSuggestion         : Boolean = false,
    @field:SerializedName("company_type")          private val companyType         : String? = null,
    @field:SerializedName("highlight")             val highlight         : HighlightDto? = null,
    @field:SerializedName("partner_integration")   val partnerIntegration: String? = null) : Parcelable {

    // Writes the layout that createFromParcel consumes. For example, score = 4.5 writes int 1 then
    // float 4.5. A null score writes only int 0, so the reader skips its readFloat and passes
    // null.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(slug)
        writeString(headerMessage)
        writeString(description)
        writeString(name)
        writeString(phone)
        // writeParcelable records the object's class name before its contents, or a null marker.
        // The reader needs a class loader, Company's, to resolve that name.
        writeParcelable(address, flags)
        writeString(image)
        score?.let {
            writeInt(1)
            writeFloat(it)
        }?:writeInt(0)
        distance?.let {
            writeInt(1)
            writeLong(it)
        }?:writeInt(0)
        deliveryTime?.let {
            writeInt(1)
            writeInt(it)
        }?:writeInt(0)
        cookingTime?.let {
            writeInt(1)
            writeInt(it)
        }?:writeInt(0)
        // Non-null, so it is a bare int with no marker. The reader takes it with a plain readInt.
        writeInt(minimumOrderPrice)
        isOnline?.let {
            writeInt(1)
            writeInt((if(it) 1 else 0))
        }?:writeInt(0)
        canPickup?.let {
            writeInt(1)
            writeInt((if(it) 1 else 0))
        }?:writeInt(0)
        isFavorite?.let {
            writeInt(1)
            writeInt((if(it) 1 else 0))
        }?:writeInt(0)
        // Each list is written as marker 1, then its size, then each element through
        // writeParcelable. Two badges give 1, 2, element, element. An empty list gives 1, 0, so it
        // comes back empty rather than null. Every element must be a Parcelable or null, because
        // it is cast before writing.
        badges?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        deliveryForms?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        paymentMethods?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        categories?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        schedule?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        deliveryPrices?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach {
                writeParcelable(it as Parcelable?, flags)
            }
        }?:writeInt(0)
        // A plain 1 or 0, read back as readInt() != 0.
        writeInt((if(isSuggestion) 1 else 0))
        writeString(companyType)
        // The highlight is written in place through its own writeToParcel, with no class name. The
        // reader must therefore call HighlightDto.CREATOR directly after seeing marker 1, not
        // readParcelable.
        highlight?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        }?:writeInt(0)
        // This is the final value in the layout. Anything appended here must also be read after
        // the highlight in createFromParcel.
        writeString(partnerIntegration)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Company> = object : Parcelable.Creator<Company> {
            // Each read expression lines up with one constructor parameter, in the same order as
            // writeToParcel. Reading one value too few or too many shifts every later field.
            override fun createFromParcel(parcel: Parcel): Company = with(parcel) {
                Company(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readParcelable(Company::class.java.classLoader),
                    readString(),
                    if(readInt() == 0 ) null else readFloat(),
                    if(readInt() == 0 ) null else readLong(),
                    if(readInt() == 0 ) null else readInt(),
                    if(readInt() == 0 ) null else readInt(),
                    readInt(),
                    if(readInt() == 0 ) null else readInt() != 0,
                    if(readInt() == 0 ) null else readInt() != 0,
                    if(readInt() == 0 ) null else readInt() != 0,
                    if(readInt() != 0) {
                        // The size written after marker 1 drives repeat, so exactly that many
                        // parcelables are read back. The list is an ArrayList<Any?> to match the
                        // property type, and null elements stay null.
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    if(readInt() != 0) {
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    if(readInt() != 0) {
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    if(readInt() != 0) {
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    if(readInt() != 0) {
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    if(readInt() != 0) {
                        arrayListOf<Any?>().apply {
                            repeat(readInt()) {
                                add(readParcelable<Parcelable>(Company::class.java.classLoader))
                            }
                        }
                    } else null,
                    readInt() != 0,
                    readString(),
                    if(readInt() == 0) null else HighlightDto.CREATOR.createFromParcel(parcel),
                    readString(),
                )
            }
            // Returns an array of nulls of the requested size, which the framework fills when
            // unparceling arrays of Company.
            override fun newArray(size: Int): Array<Company?> = arrayOfNulls(size)
        }
    }
}
