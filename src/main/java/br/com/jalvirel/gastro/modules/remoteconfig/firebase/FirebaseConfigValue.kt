/*
 * Wraps a Firebase Remote Config value as a ConfigValue, forwarding each boolean, long and string
 * read to it unchanged.
 */
package br.com.jalvirel.gastro.modules.remoteconfig.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import app.remoteconfig.ConfigValue

internal class FirebaseConfigValue(
    private val value: FirebaseRemoteConfigValue
): ConfigValue {

    override fun asBoolean(): Boolean = value.asBoolean()

    override fun asLong(): Long = value.asLong()

    override val asString: String get() = value.asString()

}
