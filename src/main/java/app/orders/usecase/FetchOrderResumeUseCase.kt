package app.orders.usecase

import br.com.jalvirel.gastro.modules.orders.domain.OrderResult2

/**
 * Loads the short resume (status, company name, Pix info) of one order.
 */
interface FetchOrderResumeUseCase {
    suspend operator fun invoke(code: String): OrderResult2
}
