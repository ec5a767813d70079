/*
 * Declares the services the order UI module needs, all of which are consumed when
 * OrderDetailsWithViewModel builds its view model.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import br.com.jalvirel.gastro.modules.orders.domain.OrderError
import dispatchers.DispatchersProvider
import ui.widgets.GeneralError
import mapper.Mapper
import app.orders.usecase.FetchOrderDetailsUseCase

internal interface OrderUiModuleDependencies {
    val repository: DispatchersProvider
    val orderLoader: Mapper<OrderError, GeneralError>
    val navigator: FetchOrderDetailsUseCase
}
