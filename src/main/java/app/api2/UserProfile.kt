package app.api2

import app.util.formatDate
import br.com.jalvirel.gastro.domain.model.User
import jf.c_2

/**
 * Fields are nullable, so a partial profile can be built. The constructor below fills every field
 * from a User.
 */
class UserProfile(
    @field:c_2("id") private val id: Int?,
    @field:c_2("user_id") private val uuid: String?,
    @field:c_2("email") private val email: String?,
    @field:c_2("first_name") private val firstName: String?,
    @field:c_2("last_name") private val lastName: String?,
    @field:c_2("cpf") private val cpf: String?,
    @field:c_2("phone") private val phone: String?,
    @field:c_2("facebook_id") private val facebookId: String?,
    @field:c_2("apple_id") private val appleId: String?,
    @field:c_2("birthday") private val birthday: String?,
    @field:c_2("is_validated_phone") private val phoneValidated: Boolean?
) {
    constructor(user: User, phoneValidated: Boolean?) : this(
        user.id,
        user.uuid,
        user.email,
        user.firstName,
        user.lastName,
        user.cpf,
        user.phone,
        user.facebookId,
        user.appleId,
        user.birthday?.let { it.formatDate("yyyy-MM-dd") },
        phoneValidated
    )

    /**
     * Equality ignores id, uuid and phoneValidated, so two profiles that differ only in those
     * fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is UserProfile) {
            if (other.email == email &&
                other.firstName == firstName &&
                other.lastName == lastName &&
                other.cpf == cpf &&
                other.phone == phone &&
                other.facebookId == facebookId &&
                other.appleId == appleId &&
                other.birthday == birthday
            ) {
                return true
            }
        }
        return false
    }
}
