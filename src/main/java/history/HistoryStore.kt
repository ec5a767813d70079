/*
 * Stores a list of strings as one JSON array in a DataStore file, reached through the application
 * context. Writes encode the whole list to JSON text. Reads decode it back, and content that fails
 * to decode reads as an empty list.
 */
package history

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

/** The DataStore ("search_history.json") that keeps the past search queries, newest first. */
object HistoryStore {
    private val Context.historyDataStore: DataStore<List<String>> by dataStore(
        fileName = "search_history.json",
        serializer = HistorySerializer,
    )

    /**
     * The dataStore delegate creates one instance per file name in the process. Reading it from
     * applicationContext gives every caller, activity or service, that same instance.
     */
    fun dataStore(context: Context): DataStore<List<String>> = context.applicationContext.historyDataStore

    private object HistorySerializer : Serializer<List<String>> {
        private val listSerializer = ListSerializer(String.serializer())

        override val defaultValue: List<String> = emptyList()

        /**
         * A file that does not decode as a list of strings reads as empty instead of throwing, so
         * the next write replaces it.
         */
        override suspend fun readFrom(input: InputStream): List<String> = try {
            Json.decodeFromString(listSerializer, input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            defaultValue
        }

        override suspend fun writeTo(t: List<String>, output: OutputStream) {
            // The whole list is written each time: listOf("pizza", "sushi") becomes
            // ["pizza","sushi"] as UTF-8 bytes.
            output.write(Json.encodeToString(listSerializer, t).encodeToByteArray())
        }
    }
}
