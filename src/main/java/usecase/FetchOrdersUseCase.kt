package usecase

import br.com.jalvirel.gastro.modules.orders.domain.OrdersResult
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus

/**
 * Fetches one page of the signed-in user's orders (GET users/me/orders: offset, limit, status,
 * stage, payment method). A null filter is left out of the request.
 */
interface FetchOrdersUseCase {
    suspend operator fun invoke(
        offset: Int = 0,
        pageSize: Int = 20,
        status: OrderStatus.Param? = null,
        stage: OrderStage.Param? = null,
        paymentMethod: OrderPayment.Param? = null,
    ): OrdersResult
}
