package br.com.jalvirel.gastro.domain

import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.NoUserLoggedException
import br.com.jalvirel.gastro.domain.model.Order
import session.SessionHelper
import service.OrderService
import service.getOrders
import usecase.GetOrdersUseCase
import usecase.GetTokenUseCase
import connection.InternetConnectionHelper
import st.p_2

class LoadOrdersUseCaseImpl(
        private val orderService: OrderService,
        private val userSessionHelper: SessionHelper,
        private val internetConnectionHelper: InternetConnectionHelper,
        private val getTokenUseCase: GetTokenUseCase
) : GetOrdersUseCase {

    override fun getOrders(offset: Int): p_2<List<Order>> {

        // Login is checked before connectivity, so a logged-out user gets NoUserLoggedException
        // even when offline.
        if (!userSessionHelper.isLogged()) {

            return p_2.t(NoUserLoggedException())

        } else if (!internetConnectionHelper.isConnected()) {

            return p_2.t(NoInternetConnectionException())

        } else {

            return requestOrders(offset)
        }
    }

    private fun requestOrders(offset: Int) : p_2<List<Order>> {

        // Pages are fixed at 10 orders and offset is passed through unchanged, e.g. offset 20 asks
        // for orders 21 to 30.
        return orderService.getOrders(limit = 10, offset = offset)
                .w { orderListResponse ->
                    if (!orderListResponse.isNullOrEmpty()) {
                        p_2.F(orderListResponse.map { Order(it) })
                    } else {
                        p_2.F(emptyList())
                    }
                }
    }

    companion object

}
