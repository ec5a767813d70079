/*
 * Turns a UserSession into a map for a channel reply, holding only its id.
 */
package ixmetia

import session.UserSession

internal fun UserSession.toMap(): Map<String, Any?> = mapOf("id" to id)
