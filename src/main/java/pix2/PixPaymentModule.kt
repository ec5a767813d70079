/*
 * Selects the pix payment-status use case for a purchase and rebuilds a purchase from saved state.
 * The two companion functions are independent of each other. readPixPurchase needs both the "id"
 * and "type" strings in the SavedStateHandle. getPixPaymentStatusUseCase looks the purchase up by
 * its runtime class. Both throw IllegalArgumentException when a value is missing.
 */
package pix2

import androidx.lifecycle.SavedStateHandle
import app.payment.PurchaseStateApi
import pix.PixPurchase

interface PixPaymentModule {

    companion object PixPaymentFactory {

        fun getPixPaymentStatusUseCase(
            // use cases keyed by the concrete purchase class
            getPixPaymentStatusUseCases: Map<Class<out PixPurchase>, @JvmSuppressWildcards PurchaseStateApi>,
            pixPurchase: PixPurchase
        ): PurchaseStateApi {
            // The key is the exact runtime class, so a subclass of a registered class finds no
            // entry and throws.
            return getPixPaymentStatusUseCases[pixPurchase::class.java]
                ?: throw IllegalArgumentException("A pix payment status use case is not defined for ${pixPurchase.type} purchase type ")
        }

        fun readPixPurchase(
            savedStateHandle: SavedStateHandle
        ): PixPurchase {

            val id = savedStateHandle.get<String>("id")
                ?: throw IllegalArgumentException("Missing purchase id")

            val type = savedStateHandle.get<String>("type")
                ?: throw IllegalArgumentException("Missing purchase type")

            return PixPurchase.create(id, type)
        }
    }
}
