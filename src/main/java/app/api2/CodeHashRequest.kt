/*
 * Request body carrying a code and a user hash, serialized by Gson under code and hash_user.
 */
package app.api2

import com.google.gson.annotations.SerializedName

class CodeHashRequest constructor(
        @field:SerializedName("code")
        private val code: String?,
        @field:SerializedName("hash_user")
        private val hashUser: String?
) {
    /**
     * Equal when both code and hashUser match; a null value matches only null.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is CodeHashRequest) &&
                (other.code == code &&
                        other.hashUser == hashUser)
    }
}
