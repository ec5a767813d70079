/*
 * Request body pairing a user profile with a user hash, serialized under user and hash_user.
 */
package app.api2

import com.google.gson.annotations.SerializedName

/**
 * UserHashRequest
 */
class UserHashRequest constructor(
        @field:SerializedName("user")
        private val user: UserProfile,
        @field:SerializedName("hash_user")
        private val hashUser: String
) {

    /**
     * Equal when user matches through UserProfile's equals and hashUser matches.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is UserHashRequest) &&
                (other.user == user &&
                        other.hashUser == hashUser)
    }
}
