/*
 * Sealed error for failed card updates: Failure holds an ApiError, and Generic holds any other
 * cause.
 */
package br.com.jalvirel.gastro.modules.card.editing.domain

import br.com.jalvirel.gastro.modules.foundation.data.helper.api.ApiError

sealed class UpdateCardError(cause: Throwable) : Throwable(cause) {
    class Failure(cause: ApiError) : UpdateCardError(cause)
    class Generic(cause: Throwable) : UpdateCardError(cause)

    /**
     * Shows only the cause's message, and is empty when the cause or its message is missing.
     */
    override fun toString(): String =
        cause?.message.orEmpty()
}
