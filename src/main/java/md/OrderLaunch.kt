package md

import br.com.jalvirel.gastro.modules.orders.list.ui.LaunchState

/** An order the orders list asks to open, by its id, with how its launch stands. */
data class OrderLaunch(val orderId: String, val state: LaunchState)
