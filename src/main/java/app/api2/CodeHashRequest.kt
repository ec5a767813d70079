package app.api2

import app.json.JsonField

class CodeHashRequest constructor(
        @field:JsonField("code")
        private val code: String?,
        @field:JsonField("hash_user")
        private val hashUser: String?
) {
    /**
     * Equal when code and hashUser both match. A null field equals only null.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is CodeHashRequest) &&
                (other.code == code &&
                        other.hashUser == hashUser)
    }
}
