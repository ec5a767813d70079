/*
 * Makes a single GET on companies/filters. range defaults to null, and Retrofit then leaves it out
 * of the query.
 */
package app.service

import app.api2.FiltersResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/** The legacy (Gson, RxJava) filters service behind GetFiltersUseCaseImpl. */
interface FiltersService {
    @GET("companies/filters")
    fun getFilters(
        @Query("lat") latitude: Float,
        @Query("lng") longitude: Float,
        @Query("range") range: String? = null
    ): Observable<FiltersResponse>
}
