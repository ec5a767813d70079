/*
 * Retrofit endpoints for the current user's saved cards. By default, both calls tag the request
 * with an "Authorization" string.
 */
package app.cards

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Tag

interface CardApi {
    /**
     * If the server replies with a non-2xx status, this suspend call throws HttpException rather
     * than returning an empty list.
     */
    @GET("users/me/cards")
    suspend fun getCards(
        @Tag tag: String = "Authorization",
    ): List<CardDto>

    /**
     * Delete yields Response<Unit>, while getCards returns the parsed list directly.
     */
    @DELETE("users/me/cards/{id}")
    suspend fun deleteCard(
        @Tag tag: String = "Authorization",
        @Path("id") id: String,
    ): Response<Unit>
}
