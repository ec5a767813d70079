/*
 * Carries a user's profile in the shape Gson reads or writes, with every value nullable and the
 * birthday kept as text rather than as a date. The secondary constructor builds one from a domain
 * User and takes phone validation from the caller. Equality checks email, names, cpf, phone, the
 * Facebook and Apple ids and birthday, but ignores id, uuid and phoneValidated.
 */
package app.api2

import app.util.formatDate
import br.com.jalvirel.gastro.domain.model.User
import com.google.gson.annotations.SerializedName

class UserProfile(
    @field:SerializedName("id") private val id: Int?,
    @field:SerializedName("user_id") private val uuid: String?,
    @field:SerializedName("email") private val email: String?,
    @field:SerializedName("first_name") private val firstName: String?,
    @field:SerializedName("last_name") private val lastName: String?,
    @field:SerializedName("cpf") private val cpf: String?,
    @field:SerializedName("phone") private val phone: String?,
    @field:SerializedName("facebook_id") private val facebookId: String?,
    @field:SerializedName("apple_id") private val appleId: String?,
    @field:SerializedName("birthday") private val birthday: String?,
    @field:SerializedName("is_validated_phone") private val phoneValidated: Boolean?
) {
    /**
     * Phone validation comes in as its own argument rather than from the User. The birthday is
     * formatted with the pattern yyyy-MM-dd, and a null birthday stays null because of the safe
     * call.
     */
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

    override fun equals(other: Any?): Boolean {
        // Birthday is compared as the stored string, so two profiles match only when their
        // birthday text is identical.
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
