/*
 * Request body holding the refresh token sent to renew a session, with equality, hash code and
 * string form all based on that token.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class RenewTokenRequest constructor(
        @field:SerializedName("refresh_token")
        private val refresh_token: String
) {

    /**
     * A reference to the same object returns true at once; otherwise equality depends on
     * refresh_token alone.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is RenewTokenRequest -> false
            refresh_token != other.refresh_token -> false
            else -> true
        }
    }

    /**
     * Agrees with equals, because both depend only on refresh_token.
     */
    override fun hashCode(): Int {
        return refresh_token.hashCode()
    }

    override fun toString(): String {
        return "RenewTokenRequest(refresh_token=$refresh_token)"
    }

}
