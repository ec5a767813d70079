/*
 * Retrofit API that POSTs a LocationDto to users/locations. The tag is attached to the request
 * rather than sent, and non-2xx responses return instead of throwing.
 */
package app.location.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface LocationService {
    @POST("users/locations")
    suspend fun saveLocation(@Tag tag: String, @Body location: LocationDto): Response<Unit>
}
