/*
 * Retrofit service that fetches the home configuration for a latitude and longitude pair.
 */
package app.remote.home

import br.com.jalvirel.gastro.modules.home.data.remote.model.RemoteHomeConfiguration
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

interface HomeApi {

    /**
     * Retrofit leaves out a null range query parameter, and tag is attached to the request rather
     * than to the URL.
     */
    @GET("home")
    suspend fun getHome(
        @Tag tag: String,
        @Query("lat") lat: Float,
        @Query("lng") lng: Float,
        @Query("range") range: Int?,
    ): RemoteHomeConfiguration
}
