package br.com.jalvirel.gastro.domain.exception

import validation.ValidationErrors
import jf.c_2

/**
 * Extends Throwable directly, so catch (e: Exception) does not catch it.
 */
class ValidationCodeException : Throwable() {
    @c_2("request_id")
    private var requestId: String? = null

    @c_2("errors")
    var errors: ValidationErrors? = null
        /**
         * Only this class can assign errors; outside code can only read it.
         */
        private set
}
