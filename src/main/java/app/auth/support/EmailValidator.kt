/*
 * Declares a check of whether an email string, possibly null, is valid.
 */
package app.auth.support

interface EmailValidator {
    fun isEmailValid(email: String?): Boolean
}
