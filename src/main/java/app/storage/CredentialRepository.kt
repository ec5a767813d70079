/*
 * Storage contract for one Credential; writes report success as a Boolean, and @Throws exposes
 * JsonSyntaxException from load to Java callers.
 */
package app.storage

import app.company.Credential
import com.google.gson.JsonSyntaxException

interface CredentialRepository {
    fun save(credential: Credential): Boolean
    fun clear(): Boolean
    @Throws(JsonSyntaxException::class)
    fun load(): Credential?
    fun remove(): Boolean
}
