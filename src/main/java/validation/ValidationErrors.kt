package validation

import com.google.gson.annotations.SerializedName

/** The "errors" object of a rejected code validation; its message is shown to the user. */
class ValidationErrors {
    @SerializedName("message")
    var message: String? = null
        private set
}
