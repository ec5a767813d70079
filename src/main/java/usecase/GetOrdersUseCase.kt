package usecase

import br.com.jalvirel.gastro.domain.model.Order
import io.reactivex.Single

/** A page of the signed-in user's orders, from [offset] on (the legacy orders list). */
interface GetOrdersUseCase {
    fun execute(offset: Int = 0): Single<List<Order>>
}
