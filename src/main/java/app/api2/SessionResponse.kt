/*
 * Gson model of a session reply that bundles authorization tokens, user details, API errors and a
 * user hash. The class is open, so it can be subclassed.
 */
package app.api2

import app.errors.ApiError2
import com.google.gson.annotations.SerializedName

/**
 * SessionResponse
 */
open class SessionResponse {

    @field:SerializedName("authorization")
    var authorization: Authorization? = null
        private set

    @field:SerializedName("user")
    var user: UserDetails? = null
        private set

    @field:SerializedName("errors")
    var errors: List<ApiError2>? = null
        private set

    @field:SerializedName("hash_user")
    var hashUser: String? = null
        private set


    /**
     * Compares authorization, hashUser and user but not errors, so two replies that differ only in
     * their errors are equal.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is SessionResponse) &&
                (other.authorization == authorization &&
                        other.hashUser == hashUser &&
                        other.user == user)
    }


}
