package history

import kotlinx.coroutines.flow.Flow

/** The search screen's past queries. */
interface HistoryProvider {
    suspend fun save(query: String)

    fun observeHistory(): Flow<List<String>>
}
