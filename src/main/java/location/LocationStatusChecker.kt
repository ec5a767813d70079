/*
 * Declares a suspending call that returns a Flow of AddressLoadState updates.
 */
package location

import app.address2.AddressLoadState
import kotlinx.coroutines.flow.Flow

interface LocationStatusChecker {

	suspend fun checkStatus(): Flow<AddressLoadState>
}
