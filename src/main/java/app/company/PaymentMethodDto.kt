/*
 * Gson-mapped payment method with id, name and type, of which only type is readable from outside.
 * Gson fills fields by reflection, so the private setters don't block deserialization; equals,
 * hashCode and toString cover the same three fields.
 */
package app.company

import com.google.gson.annotations.SerializedName

class PaymentMethodDto {
    @SerializedName("id")
    private var id: Int = 0

    @SerializedName("name")
    private var name: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodDto) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // a null name hashes to 0, consistent with equals.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        // For id 2 with null name and type the result is 2, then 31*2+0=62, then 31*62+0=1922.
        return result
    }

    override fun toString() = "PaymentMethodsDto(id=$id, name=$name, type=$type)"
}
