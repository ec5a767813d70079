package br.com.jalvirel.gastro.modules.pix.ui

import br.com.jalvirel.gastro.modules.orders.ui.OrderUiModuleDependencies

// Repository and navigator are taken once on creation; the order loader is read on every access.
class OrderUiDependencies(private val activity: PixActivity) : OrderUiModuleDependencies {
    /**
     * Reads activity.dependencies on construction, so it must already be assigned.
     */
    override val repository = activity.dependencies.dispatchersProvider
    override val orderLoader
        get() = activity.dependencies.orderErrorMapper
    override val navigator = activity.dependencies.fetchOrderDetailsUseCase
}
