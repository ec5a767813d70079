package app.api2

import app.json.JsonField

class PhoneCodeRequest constructor(
        @field:JsonField("code")
        private val code: String,
        @field:JsonField("phone")
        private val phone: String,
        @field:JsonField("user")
        private val user: UserProfile,
        @field:JsonField("hash_user")
        private val hashUser: String
) {

    /**
     * Only code and user are compared. Requests that differ just in phone or hashUser count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is PhoneCodeRequest) &&
                (other.code == code &&
                        other.user == user)
    }

}
