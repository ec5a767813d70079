/*
 * Fetches one page of orders. It fails early when no user is logged in or when
 * internetConnectionHelper.isEnabled() is false, and otherwise maps each service response to an
 * Order.
 */
package br.com.jalvirel.gastro.domain

import br.com.jalvirel.gastro.domain.exception.NoInternetConnectionException
import br.com.jalvirel.gastro.domain.exception.NoUserLoggedException
import br.com.jalvirel.gastro.domain.model.Order
import session.SessionHelper
import service.OrderService
import usecase.GetOrdersUseCase
import app.account.TokenProvider as GetTokenUseCase
import common.FeatureToggle as InternetConnectionHelper
import io.reactivex.Single

class LoadOrdersUseCaseImpl(
        private val orderService: OrderService,
        private val userSessionHelper: SessionHelper,
        private val internetConnectionHelper: InternetConnectionHelper,
        private val getTokenUseCase: GetTokenUseCase
) : GetOrdersUseCase {

    override fun execute(offset: Int): Single<List<Order>> {

        // The login check comes first, so a logged-out user gets NoUserLoggedException even when
        // the second check would also fail.
        if (!userSessionHelper.isLoggedIn()) {

            return Single.error(NoUserLoggedException())

        } else if (!internetConnectionHelper.isEnabled()) {

            return Single.error(NoInternetConnectionException())

        } else {

            return requestOrders(offset)
        }
    }

    private fun requestOrders(offset: Int) : Single<List<Order>> {

        // The limit is fixed at 10 and the offset passes through from the caller unchanged. A null
        // or empty response becomes an empty list instead of an error.
        return orderService.getOrders(limit = 10, offset = offset)
                .flatMap { orderListResponse ->
                    if (!orderListResponse.isNullOrEmpty()) {
                        Single.just(orderListResponse.map { Order(it) })
                    } else {
                        Single.just(emptyList())
                    }
                }
    }

    companion object

}
