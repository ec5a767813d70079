/*
 * Wraps a user's identification as a Trackable event keyed "user_identified", turning its fields
 * into string parameters each time params is read. It can be built straight from a
 * UserIdentification, which copies every field one to one.
 */
package app.adjust

import app.common.util.removeNullValues
import org.joda.time.DateTime
import app.analytics3.Trackable
import app.analytics3.UserIdentification

data class AdjustUserIdentification(
    private val identity: String,
    private val email: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val phoneNumber: String?,
    private val birthday: DateTime?,
) : Trackable {

    constructor(userIdentification: UserIdentification) : this(
        identity = userIdentification.identity,
        email = userIdentification.email,
        firstName = userIdentification.firstName,
        lastName = userIdentification.lastName,
        phoneNumber = userIdentification.phoneNumber,
        birthday = userIdentification.birthday
    )

    /**
     * Keys are fixed snake_case names; first and last names are lowercased, the email is kept as
     * is, and the phone number gets the literal prefix "55", so "11987654321" becomes
     * "5511987654321".
     */
    override val params
        get() = mapOf(
            "user_id" to identity,
            "email" to email,
            "first_name" to firstName?.lowercase(),
            "last_name" to lastName?.lowercase(),
            "phone_number" to phoneNumber?.let { "55$it" },
            "birth_date" to birthday?.let {
                // Year, month and day are joined without separators, with month and day
                // zero-padded to two digits, so 1990-11-25 becomes "19901125".
                with(it) { "$year${monthOfYear.toString().padStart(2, '0')}${dayOfMonth.toString().padStart(2, '0')}" }
            }
        ).removeNullValues()

    override val key = "user_identified"
}
