/*
 * Declares name suggestions near a position, with optional from and limit strings.
 */
package app.account

import app.api2.CompaniesResponse
import io.reactivex.Single

interface SearchService {
    fun searchSuggestions(latitude: Float, longitude: Float, name: String?, from: String?, limit: String?): Single<CompaniesResponse>
}
