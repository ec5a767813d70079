/*
 * Stores recent search queries in a DataStore holding a list of strings, and exposes that list as
 * a flow.
 */
package br.com.jalvirel.gastro.modules.search.domain

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import history.HistoryProvider
import history.HistoryStore

class DataStoreHistoryProvider(
    private val dataStore: DataStore<List<String>>
) : HistoryProvider {
    constructor(context: Context) : this(HistoryStore.dataStore(context))

    override suspend fun save(query: String) {
        // Keeps at most five distinct queries, newest first.
        dataStore.updateData { currentHistory ->
            if (currentHistory.contains(query)) {
                // A repeated query returns the list unchanged, so it is not moved to the front.
                // For example, saving "c" into [a, b, c] leaves [a, b, c], while saving "f" into
                // [a, b, c, d, e] gives [f, a, b, c, d].
                currentHistory
            } else {
                (listOf(query) + currentHistory).take(5)
            }
        }
    }

    override fun observeHistory(): Flow<List<String>> {
        return dataStore.data
    }
}
