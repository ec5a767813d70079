/*
 * Models card-saving failures as a sealed Throwable hierarchy: generic, API save failure and
 * tokenization failure, each handing its cause to Throwable.
 */
package br.com.jalvirel.gastro.modules.card.adding.domain

import br.com.jalvirel.gastro.modules.card.tokenization.domain.model.TokenizeError
import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError

sealed class SaveCardError(cause: Throwable?) : Throwable(cause) {

    data class Generic(override val cause: Throwable? = null) : SaveCardError(cause)
    data class SaveFailure(override val cause: ApiError) : SaveCardError(cause)
    data class TokenizationFailure(override val cause: TokenizeError) : SaveCardError(cause)

}
