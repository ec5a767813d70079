/*
 * Declares a lookup of filters for a position and range string.
 */
package app.account

import app.api2.FiltersResponse
import io.reactivex.Single

interface DeliveryRangeService {
    fun getDeliveryRange(latitude: Float, longitude: Float, range: String): Single<FiltersResponse>
}
