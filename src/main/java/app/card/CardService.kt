/*
 * Retrofit interface for adding a card and looking up a card BIN; both suspend calls default their
 * tag argument to "Authorization".
 */
package app.card

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface CardService {
    @POST(value = "users/me/cards")
    suspend fun addCard(@Tag tag: String = "Authorization", @Body card: StoreCardDto): CardDto

    @GET(value = "cards/bin/{card}")
    suspend fun getCardBin(@Tag tag: String = "Authorization", @Path(value = "card") card: String): CardBinDto
}
