package checkout

import br.com.jalvirel.gastro.modules.checkout.domain.CheckoutInteractor.CheckoutResult

/**
 * Error codes of checkout results that carry none of their own.
 */
object CheckoutErrorCodes {
    // A successful checkout has no error, so its code is empty.
    fun of(result: CheckoutResult.Success): String = ""
}
