/*
 * Declares how a credit card is turned into tokenization results, either as a single response or
 * as a list of responses.
 */
package card.tokenization

import br.com.jalvirel.gastro.modules.card.tokenization.domain.model.TokenizeError
import card.tokenization.model.CreditCard
import card.tokenization.model.TokenizationResponse

interface CardTokenizer {
    /**
     * Only tokenize declares TokenizeError.Unknown, so Java callers are made to handle it for that
     * method alone.
     */
    @Throws(TokenizeError.Unknown::class)
    suspend fun tokenize(card: CreditCard): TokenizationResponse
    suspend fun tokenizeAll(card: CreditCard): List<TokenizationResponse>
}
