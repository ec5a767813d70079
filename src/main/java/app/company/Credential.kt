/*
 * Holds tokens and their expiry, optionally copied from an API Authorization.
 */
package app.company

import app.api2.Authorization
import java.util.Date

data class Credential(
    val accessToken: String?,
    val refreshToken: String?,
    val expireDate: Date?
) {
    constructor(auth: Authorization?) : this(
        accessToken = auth?.accessToken,
        refreshToken = auth?.refreshToken,
        expireDate = auth?.expireAt?.let {
            // Seconds become milliseconds: expireAt 60 gives Date(60000).
            Date(it.toLong() * 1000L)
        }
    )
}
