package br.com.jalvirel.gastro.modules.checkout.domain

import app.error.ErrorMapper
import br.com.jalvirel.gastro.modules.foundation.extensions.mapLatestWithDebounce
import app.timing.debounceDelay
import dispatchers.DispatchersProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import app.order3.Cart

class DefaultSynchronizeCartInteractor(
    private val sendCartInteractor: SendCartInteractor,
    private val apiHelper: ErrorMapper,
    dispatchersProvider: DispatchersProvider,
) : SynchronizeCartInteractor {
    /**
     * Starts empty. A StateFlow drops a value equal to its current one, and its collector may miss
     * a value set just before another, so re-sending an identical cart needs a new forcedSync count.
     */
    private val cartState = MutableStateFlow<SyncCartData?>(null)
    private var forcedSyncs = 0

    private val synchronizationFlow =
        (
            cartState
                // Skip carts that have neither a customer name nor any items
                .filterNot { syncCartData -> syncCartData?.cart?.customerName.isNullOrBlank() && syncCartData?.cart?.itemQuantities.isNullOrEmpty() }
        ).filterNotNull().mapLatestWithDebounce(
                debounceTime = debounceDelay,
            ) { syncCartData ->
                if (syncCartData.cart == null) return@mapLatestWithDebounce null

                try {
                    val cart = syncCartData.cart
                    // cleanSync is passed on as clearCache.
                    val result = sendCartInteractor.sendCart(cart, syncCartData.cleanSync)
                    SynchronizeCartInteractor.SyncState.Succeeded(result)
                } catch (failure: SendCartInteractor.SendCartException) {
                    // Use the mapped ApiError when ErrorMapper recognises the failure, otherwise
                    // fall back to RequestError wrapping the exception itself.
                    val state =
                        apiHelper.toApiError(failure)?.let { apiError ->
                            SynchronizeCartInteractor.SyncState.Failed(
                                error = SynchronizeCartInteractor.SyncError.ApiFailure(error = apiError),
                            )
                        }
                            ?: SynchronizeCartInteractor.SyncState.Failed(
                                error = SynchronizeCartInteractor.SyncError.RequestError(throwable = failure),
                            )

                    state
                } catch (failure: Throwable) {
                    // Any other throwable also becomes a Failed state instead of propagating, so
                    // one bad send does not end the flow.
                    SynchronizeCartInteractor.SyncState.Failed(
                        error = SynchronizeCartInteractor.SyncError.RequestError(throwable = failure),
                    )
                }
            }.filterNotNull().flowOn(context = dispatchersProvider.io())

    override fun observe(): Flow<SynchronizeCartInteractor.SyncState> = synchronizationFlow

    override fun sync(
        cart: Cart,
        force: Boolean,
    ) {
        // A new count lets the state emit the cart again even when it is unchanged
        if (force) {
            forcedSyncs++
        }
        cartState.value = SyncCartData(cart, forcedSync = forcedSyncs)
    }

    /**
     * Always takes a new count, so a clean sync is emitted even when the same cart was just
     * synced.
     */
    override fun syncClean(cart: Cart) {
        forcedSyncs++
        cartState.value = SyncCartData(cart, true, forcedSyncs)
    }
}

/**
 * Equality covers every field, so the same cart with a different cleanSync or forcedSync still
 * counts as a new value.
 */
private data class SyncCartData(
    val cart: Cart?,
    val cleanSync: Boolean = false,
    val forcedSync: Int = 0,
)
