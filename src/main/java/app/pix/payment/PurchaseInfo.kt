/*
 * Describes what a Pix payment pays for: an id, a type string, and Compose-resolved messages for
 * the expired, waiting and done screens. The messages default to empty strings, and each kind
 * overrides only those it has text for.
 */
package app.pix.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pix.CompanyMenuBinding

sealed interface PurchaseInfo {
    val id: String
    val type: String

    val expiredMessage: String
        @Composable get() = ""

    val waitingMessage: String
        @Composable get() = ""

    val doneMessage: String
        @Composable get() = ""

    data class EvnoVo(
        override val id: String
    ) : PurchaseInfo {

        /**
         * Coupon packages override only the done message, so their expired and waiting messages
         * stay empty.
         */
        override val type: String = "coupon-package"

        override val doneMessage: String
            @Composable get() = stringResource(CompanyMenuBinding.evnoVoDone)
    }

    data class Food(
        override val id: String = "",
        val company: String? = null
    ) : PurchaseInfo {

        /**
         * Food purchases keep an empty done message.
         */
        override val type: String = "order"

        override val expiredMessage: String
            @Composable get() {
                // With a known company the expiry text names it. Otherwise the generic
                // not-available text is used.
                return company?.let { stringResource(CompanyMenuBinding.availableOnlyFor, it) }
                    ?: stringResource(CompanyMenuBinding.notAvailable)
            }

        // The company itself is shown while waiting; a generic text is used when it is unknown.
        override val waitingMessage: String
            @Composable get() = company ?: stringResource(CompanyMenuBinding.default)
    }
}
