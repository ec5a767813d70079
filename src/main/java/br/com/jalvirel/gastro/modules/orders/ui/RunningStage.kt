/*
 * Decides whether an order is open and at a running stage: waiting for the company, confirmed,
 * waiting for payment, or unknown. Every other stage or status returns false.
 */
package br.com.jalvirel.gastro.modules.orders.ui

import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import app.order2.Order2

internal fun Order2.isInRunningStage(): Boolean {
    return status is OrderStatus.Opened && (
        status.stage is OrderStage.WaitingCompany ||
            status.stage is OrderStage.Confirmed ||
            status.stage is OrderStage.WaitingPayment ||
            status.stage is OrderStage.Unknown
        )
}
