package app.cards

import Yh.H_2
import ci.b_2
import ci.f_2
import ci.s_2
import ci.x_2

interface CardApi {
    @f_2("users/me/cards")
    suspend fun getCards(
        @x_2 tag: String,
    ): List<CardDto>

    /**
     * Delete yields H_2<Unit>, while getCards returns the parsed list directly.
     */
    @b_2("users/me/cards/{id}")
    suspend fun deleteCard(
        @x_2 tag: String,
        @s_2("id") id: String,
    ): H_2<Unit>
}
