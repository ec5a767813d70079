/*
 * Navigation contract the presenter uses to open the evaluation screen for an order.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import br.com.jalvirel.gastro.domain.model.Order
import ui.dialog.ScreenLifecycleListener

interface OrderTrackingRouter :
    ScreenLifecycleListener {
    fun navigateToEvaluation(order: Order)
}
