/*
 * Declares a suspending call that fetches an address and returns a NotifyResult.
 */
package address2

import br.com.jalvirel.gastro.modules.address.domain.NotifyResult

interface AddressFetcher {
    suspend fun fetchAddress() : NotifyResult
}
