/*
 * Parses a stored preference map from a stream through a companion-object function, so callers
 * reach readFrom without making an instance. Only protobuf parse failures are translated; other
 * IOExceptions from the stream pass through unchanged.
 */
package data.preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import java.io.IOException
import java.io.InputStream

/**
 * Reads a [PreferencesProto.PreferenceMap] from an [InputStream], reporting unparsable
 * data as a [CorruptionException].
 */
internal class PreferencesSerializer() {
    companion object PreferencesSerializerCompanion {
        @Throws(IOException::class)
        fun readFrom(input: InputStream): PreferencesProto.PreferenceMap {
            try {
                return PreferencesProto.PreferenceMap.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                // The parse exception is kept as the cause, so its detail survives the
                // translation.
                throw CorruptionException("Unable to parse preferences proto.", exception)
            }
        }
    }
}
