package app.api2

import app.json.JsonField

/** Body of the phone code requests: the phone the code goes to. */
class LinkMapper constructor(
        @field:JsonField("phone")
        private val phone: String
)
