package app.api2

import app.json.JsonField

/**
 * UserHashRequest
 */
class UserHashRequest constructor(
        @field:JsonField("user")
        private val user: UserProfile,
        @field:JsonField("hash_user")
        private val hashUser: String
) {

    /**
     * Equal when both user and hashUser match.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is UserHashRequest) &&
                (other.user == user &&
                        other.hashUser == hashUser)
    }
}
