/*
 * Holds a user's account record as Gson maps it from JSON, each field bound to a snake_case key by
 * its SerializedName annotation. Equality compares only email, Facebook and Apple ids, first and
 * last name and birthday. Two records that differ only in userId, uuid, phone, cpf or
 * phoneValidated therefore count as equal.
 */
package app.api2

import java.util.Date
import com.google.gson.annotations.SerializedName

class UserDetails {
    @field:SerializedName("id")
    var userId: Int = 0
    /**
     * The JSON key user_id fills uuid, while the numeric userId comes from the key id.
     */
    @field:SerializedName("user_id")
    var uuid: String? = null
    @field:SerializedName("email")
    var email: String? = null
    @field:SerializedName("facebook_id")
    var facebookId: String? = null
    @field:SerializedName("phone")
    var phone: String? = null
    @field:SerializedName("first_name")
    var firstName: String? = null
    @field:SerializedName("last_name")
    var lastName: String? = null
    @field:SerializedName("birthday")
    var birthday: Date? = null
    @field:SerializedName("cpf")
    var cpf: String? = null
    @field:SerializedName("is_validated_phone")
    var phoneValidated: Boolean = false
    @field:SerializedName("apple_id")
    var appleId: String? = null

    override fun equals(other: Any?): Boolean {
        if (other != null && other is UserDetails) {
            if (other.email == email &&
                other.facebookId == facebookId &&
                other.appleId == appleId &&
                other.firstName == firstName &&
                other.lastName == lastName &&
                other.birthday == birthday
            ) {
                return true
            }
        }
        return false
    }
}
