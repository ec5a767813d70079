/*
 * Gson model holding one hash string, writable only inside the class or through reflection.
 */
package app.api2

import com.google.gson.annotations.SerializedName

/**
 * HashResponse
 */
class HashResponse {

    @field:SerializedName("hash")
    var hash: String? = null
        private set
}
