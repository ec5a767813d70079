/*
 * Request body carrying a code, phone, user profile and user hash, all required and serialized
 * under their JSON keys.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class PhoneCodeRequest constructor(
        @field:SerializedName("code")
        private val code: String,
        @field:SerializedName("phone")
        private val phone: String,
        @field:SerializedName("user")
        private val user: UserProfile,
        @field:SerializedName("hash_user")
        private val hashUser: String
) {

    /**
     * Only code and user are compared, so requests that differ only in phone or hashUser count as
     * equal. The user comparison relies on UserProfile's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is PhoneCodeRequest) &&
                (other.code == code &&
                        other.user == user)
    }

}
