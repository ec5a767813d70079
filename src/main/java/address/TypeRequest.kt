/*
 * Wraps one type string, which Gson serializes under the JSON key "type".
 */
package address

import com.google.gson.annotations.SerializedName

class TypeRequest(
    @field:SerializedName("type")
    private var type: String
)
