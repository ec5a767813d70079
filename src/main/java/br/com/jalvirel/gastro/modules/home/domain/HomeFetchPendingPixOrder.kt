/*
 * Finds at most one open, awaiting-payment Pix order to remind about, and keeps the ids of orders
 * already returned in DataStore so they are skipped later. load fetches those orders through the
 * use case and, on a list success, passes them to checkAndReturnOrder. That method reads the
 * stored id set, picks the first order that is not in it and has type Partner.NoPartner, and
 * writes the set back with that id added. Any exception while fetching or storing makes load
 * return null.
 */
package br.com.jalvirel.gastro.modules.home.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.home.model.ConfigLoader
import app.home.model.pixRemindedOrdersKey
import app.order2.OrderItem
import app.order2.Partner
import br.com.jalvirel.gastro.modules.orders.domain.OrdersResult
import br.com.jalvirel.gastro.modules.orders.model.OrderPayment
import br.com.jalvirel.gastro.modules.orders.model.OrderStage
import br.com.jalvirel.gastro.modules.orders.model.OrderStatus
import kotlinx.coroutines.flow.firstOrNull
import app.orders.usecase.FetchOrdersUseCase

internal class HomeFetchPendingPixOrder(
    private val dataStore: DataStore<Preferences>,
    private val fetchOrdersUseCase: FetchOrdersUseCase,
) : ConfigLoader {
    override suspend fun load(): OrderItem? = runCatching {
        val result: OrdersResult = fetchOrdersUseCase(
            status = OrderStatus.Param.Opened,
            stage = OrderStage.Param.WaitingPayment,
            paymentMethod = OrderPayment.Param.Pix,
        )

        if (result is OrdersResult.OrdersListSuccess) checkAndReturnOrder(result.orders) else null
    }.getOrNull()

    private suspend fun checkAndReturnOrder(fetchedOrders: List<OrderItem>) = when {
        // An empty fetch resets the stored list to no ids.
        fetchedOrders.isEmpty() -> {
            updateRemindedOrdersList()
            null
        }

        else -> {
            val remindedOrderIds = readStoredRemindedOrderIds()

            fetchedOrders.firstOrNull { fetchedOrder ->
                !remindedOrderIds.contains(fetchedOrder.id) &&
                    fetchedOrder.type == Partner.NoPartner
            }?.also { remindedOrder ->
                updateRemindedOrdersList(remindedOrderIds + remindedOrder.id)
            } ?: run {
                // When no order qualifies, the set is written back unchanged, so ids of orders
                // that are no longer fetched stay stored until a fetch comes back empty.
                updateRemindedOrdersList(remindedOrderIds)
                null
            }
        }
    }

    /**
     * A missing, empty or unreadable value gives an empty set; otherwise, for example, "a,b"
     * becomes {a, b}.
     */
    private suspend fun readStoredRemindedOrderIds(): Set<String> = runCatching {
        dataStore.data.firstOrNull()?.get(pixRemindedOrdersKey)
    }.getOrNull().takeIf { !it.isNullOrEmpty() }?.split(",")?.toSet().orEmpty()

    /**
     * With no argument this writes an empty list; the ids are stored joined by commas.
     */
    private suspend fun updateRemindedOrdersList(remindedOrderIds: Set<String> = emptySet()) {
        dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                this[pixRemindedOrdersKey] = runCatching {
                    remindedOrderIds.joinToString(",")
                }.getOrNull().orEmpty()
            }
        }
    }
}
