/*
 * Gson-filled holder of the access token, refresh token and expiry. Getters are public and setters
 * private, so only this class or reflection writes them. Equality compares all three fields.
 */
package app.api2

import com.google.gson.annotations.SerializedName

/**
 * AuthorizationResponse
 */
class Authorization {

    @field:SerializedName("access_token")
    var accessToken: String? = null
        private set

    @field:SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @field:SerializedName("expire_at")
    var expireAt: Long? = null
        private set

    /**
     * Equal only to another Authorization whose three fields all match, with a null field matching
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is Authorization) &&
                (other.accessToken == accessToken &&
                        other.refreshToken == refreshToken &&
                        other.expireAt == expireAt)
    }

}
