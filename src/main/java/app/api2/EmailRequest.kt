package app.api2

import com.google.gson.annotations.SerializedName

/**
 * EmailRequest
 */
class EmailRequest constructor(
        @field:SerializedName("email")
        private val email: String
)
