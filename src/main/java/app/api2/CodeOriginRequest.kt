package app.api2

import app.json.JsonField

/**
 * CodeOriginRequest
 */
class CodeOriginRequest constructor(
        @field:JsonField("code")
        private val code: String,
        @field:JsonField("origin")
        private val origin: Int
) {

    /**
     * Equal when both code and origin match.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is CodeOriginRequest) &&
                (other.code == code &&
                        other.origin == origin)
    }
}
