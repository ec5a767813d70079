/*
 * Declares a single-method interface that fetches notifications by offset and limit, so a lambda
 * can implement it.
 */
package app.account

import app.company.Notification2
import io.reactivex.Single

fun interface PagedFetcher {
    fun fetchPage(offset: Int, limit: Int): Single<List<Notification2>>
}
