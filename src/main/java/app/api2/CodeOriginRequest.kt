/*
 * Request body pairing a required code with an integer origin, serialized under code and origin.
 */
package app.api2

import com.google.gson.annotations.SerializedName

/**
 * CodeOriginRequest
 */
class CodeOriginRequest constructor(
        @field:SerializedName("code")
        private val code: String,
        @field:SerializedName("origin")
        private val origin: Int
) {

    /**
     * Equal only to another CodeOriginRequest with the same code text and the same origin number.
     */
    override fun equals(other: Any?): Boolean {
        return !(other == null || other !is CodeOriginRequest) &&
                (other.code == code &&
                        other.origin == origin)
    }
}
