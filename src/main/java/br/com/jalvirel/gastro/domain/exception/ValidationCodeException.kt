/*
 * Extends Throwable, not Exception, so a catch of Exception skips it, and Gson maps the
 * "request_id" and "errors" keys onto its fields.
 */
package br.com.jalvirel.gastro.domain.exception

import validation.ValidationErrors
import com.google.gson.annotations.SerializedName

class ValidationCodeException : Throwable() {
    @SerializedName("request_id")
    private var requestId: String? = null

    @SerializedName("errors")
    var errors: ValidationErrors? = null
        private set
}
