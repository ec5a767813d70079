package app.orders.usecase

import br.com.jalvirel.gastro.modules.orders.domain.OrdersResult
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus

/**
 * Loads one page of the user's orders, starting at offset; a null filter is not applied.
 */
interface FetchOrdersUseCase {
    suspend operator fun invoke(
        offset: Int = 0,
        pageSize: Int = 10,
        status: OrderStatus.Param? = null,
        stage: OrderStage.Param? = null,
        paymentMethod: OrderPayment.Param? = null,
    ): OrdersResult
}
