package app.api2

import app.json.JsonField

/**
 * AuthorizationResponse
 */
class Authorization {

    @field:JsonField("access_token")
    var accessToken: String? = null
        private set

    @field:JsonField("refresh_token")
    var refreshToken: String? = null
        private set

    /**
     * Nullable, so a response without an expiry keeps null.
     */
    @field:JsonField("expire_at")
    var expireAt: Long? = null
        private set

    /**
     * All three token fields take part. Null compares equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is Authorization) &&
                (other.accessToken == accessToken &&
                        other.refreshToken == refreshToken &&
                        other.expireAt == expireAt)
    }

}
