package app.api2

import app.json.JsonField

/**
 * HashResponse
 */
class HashResponse {

    /**
     * Null by default. It can only be set inside this class.
     */
    @field:JsonField("hash")
    var hash: String? = null
        private set
}
