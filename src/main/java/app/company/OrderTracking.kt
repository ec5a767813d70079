/*
 * Tracking snapshot for an order: a status code plus an optional date, amount, driver and map
 * position. The secondary constructors set only a position, only an ETA, or only the status,
 * leaving the rest null.
 */
package app.company

import com.google.android.gms.maps.model.LatLng
import java.util.Date

class OrderTracking(
    val status: Int, val date: Date?, val orderAmount: Double?, val driver: CompanyInfo?, val latLng: LatLng?
) {
    constructor(status: Int, latLng: LatLng) : this(status, null, null, null, latLng)

    constructor(status: Int, eta: Date) : this(status, eta, null, null, null)

    constructor(status: Int) : this(status, null, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (other is OrderTracking
            && other.status == status
            && other.date == date
            && other.orderAmount == orderAmount
            && other.driver == driver
            && other.latLng?.latitude == latLng?.latitude
            && other.latLng?.longitude == latLng?.longitude
        ) return true
        return false
    }

    companion object
}
