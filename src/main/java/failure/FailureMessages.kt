package failure

import br.com.jalvirel.gastro.modules.product.domain.FetchProductUseCase.FailureReason

/**
 * Messages of the product fetch failures: an API failure reads as its API error's text, any other
 * failure as "unknown_error".
 */
object FailureMessages {
    fun of(reason: FailureReason): String = when (reason) {
        is FailureReason.Api -> reason.description
        is FailureReason.Generic -> "unknown_error"
    }
}
