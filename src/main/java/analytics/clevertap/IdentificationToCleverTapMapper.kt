/*
 * Builds a CleverTap profile from the identification traits, renaming five known trait keys to
 * CleverTap profile names and keeping every other key as it is.
 */
package analytics.clevertap

import app.analytics3.UserIdentification
import mapper.Mapper

class IdentificationToCleverTapMapper : Mapper<UserIdentification, Map<String, Any>> {
  override fun map(from: UserIdentification): Map<String, Any> {
    return mutableMapOf<String, Any>().also { profile ->
      from.traits.forEach { (key, value) ->
        val newKey = when (key) {
          "user_id" -> "Identity"
          "user_email" -> "Email"
          "user_phone" -> "Phone"
          "first_name" -> "Name"
          "user_age" -> "Age"
          else -> key
        }
        // If the traits hold both a source key and its target name, e.g. "user_email" and "Email",
        // the entry iterated later overwrites the earlier one.
        profile[newKey] = value
      }
    }
  }
}
