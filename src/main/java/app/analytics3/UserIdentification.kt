/*
 * Turns a user's identity and profile fields into one traits map for identification.
 */
package app.analytics3

import app.common.util.removeNullValues
import org.joda.time.DateTime
import org.joda.time.Years

data class UserIdentification(
    val identity: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?,
    val birthday: DateTime?,
    private val extraProperties: Map<String, Any>,
) {
    /**
     * Built once at construction, so the age inside it is fixed at that moment. Reading age here
     * works because age has no backing field and only reads birthday. extraProperties is added
     * last and wins on any shared key.
     */
    val traits: Map<String, Any> = removeNullValues(
        mapOf(
            "first_name" to firstName,
            "last_name" to lastName,
            "user_id" to identity,
            "user_birthday" to birthday,
            "user_age" to age,
            "user_email" to email,
            "user_phone" to phoneNumber,
        ),
    ) + extraProperties

    /**
     * Whole years from birthday to today's date, so a birthday one day short of 30 years ago gives
     * "29"; null when birthday is null.
     */
    val age: String?
        get() = birthday?.let {
            Years.yearsBetween(it.toLocalDate(), DateTime().toLocalDate()).years.toString()
        }

}
