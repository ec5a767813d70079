/*
 * Retrofit endpoint that PATCHes a card's name and returns the updated card.
 */
package app.card.remote

import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Tag

interface CardApi {

    @PATCH("users/me/cards/{id}")
    suspend fun updateCard(
        @Tag tag: String = "Authorization",
        @Path("id") id: String,
        @Body card: UpdateCardDto
    ): CardDto
}
