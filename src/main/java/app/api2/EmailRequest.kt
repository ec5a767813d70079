package app.api2

import app.json.JsonField

/**
 * EmailRequest
 */
class EmailRequest constructor(
        @field:JsonField("email")
        private val email: String
)
