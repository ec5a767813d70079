/*
 * Answers whether the user has any open order by asking the legacy fetch use case for a single
 * opened order.
 */
package br.com.jalvirel.gastro.modules.core

import br.com.jalvirel.gastro.modules.orders.domain.OrdersResult
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import app.orders.usecase.FetchOrdersUseCase

/**
 * Allows to use the legacy [FetchOrdersUseCase].
 */
class LegacyHasOpenOrdersBridgeUseCase(
    private val fetchOrdersUseCase: FetchOrdersUseCase,
) : HasOpenOrdersUseCase {
    override suspend operator fun invoke(): Boolean =
        when (
            val result =
                runCatching {
                    // Any thrown exception, a non-success result or null orders yields false. A
                    // page size of 1 is enough because only non-emptiness matters.
                    fetchOrdersUseCase.invoke(
                        pageSize = 1,
                        status = OrderStatus.Param.Opened,
                    )
                }.getOrNull()
        ) {
            is OrdersResult.OrdersListSuccess -> result.orders?.isNotEmpty() ?: false
            else -> {
                false
            }
        }
}
