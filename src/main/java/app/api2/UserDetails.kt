package app.api2

import java.util.Date
import jf.c_2

/**
 * Defaults apply until values are assigned: userId is 0 and phoneValidated is false.
 */
class UserDetails {
    @field:c_2("id")
    var userId: Int = 0
    @field:c_2("user_id")
    var uuid: String? = null
    @field:c_2("email")
    var email: String? = null
    @field:c_2("facebook_id")
    var facebookId: String? = null
    @field:c_2("phone")
    var phone: String? = null
    @field:c_2("first_name")
    var firstName: String? = null
    @field:c_2("last_name")
    var lastName: String? = null
    @field:c_2("birthday")
    var birthday: Date? = null
    @field:c_2("cpf")
    var cpf: String? = null
    @field:c_2("is_validated_phone")
    var phoneValidated: Boolean = false
    @field:c_2("apple_id")
    var appleId: String? = null

    /**
     * Only email, social ids, names and birthday are compared. userId, uuid, phone, cpf and
     * phoneValidated are ignored. Birthday uses Date equality.
     */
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
