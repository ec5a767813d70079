/*
 * Declares what the Pix feature takes from its host: a dispatchers provider, an on/off flag, use
 * cases for order details and for poolOrderStatusUseCase, and a mapper from OrderError to
 * GeneralError for display.
 */
package pix

import dispatchers.DispatchersProvider
import mapper.Mapper
import app.orders.usecase.FetchOrderDetailsUseCase
import app.orders.usecase.PoolOrderStatusUseCase
import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import ui.widgets.GeneralError

interface PixDependencies {
    val dispatchersProvider: DispatchersProvider
    val isPixEnabled: Boolean
    val fetchOrderDetailsUseCase: FetchOrderDetailsUseCase
    val poolOrderStatusUseCase: PoolOrderStatusUseCase
    val orderErrorMapper: Mapper<OrderError, GeneralError>
}
