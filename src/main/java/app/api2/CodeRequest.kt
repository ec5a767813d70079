package app.api2

import app.json.JsonField

/** Body of the phone code checks: the code the user typed. */
class CodeRequest constructor(
        @field:JsonField("code")
        private val code: String
)
