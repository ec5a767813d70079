/*
 * Declares a suspending call that turns coordinates into a Flow of possibly null UserAddress
 * values.
 */
package location

import app.address2.UserAddress
import kotlinx.coroutines.flow.Flow

interface LocationFetcher {

	suspend fun requestLocation(latitude: Double, longitude: Double): Flow<UserAddress?>
}
