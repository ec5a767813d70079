/*
 * Turns the repository's order stream into one that animates driver movement. Each fetched order
 * either passes through unchanged or becomes a run of copies whose position moves from the last
 * stored driver location to the new one. That stored location is the only shared state, and every
 * order carrying a position replaces it.
 */
package br.com.jalvirel.gastro.domain

import app.account.OrderService
import app.company.OrderTracking
import app.location.OrderRepository
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class TrackingOrderUseCaseImpl(private val driverLocationHelper: OrderRepository) : OrderService {

    private var lastDriverLocation: LatLng? = null

    /**
     * concatMap finishes one order's whole run of steps before the next order's run starts, so
     * positions never interleave.
     */
    override fun getOrder(orderUUID: String) = driverLocationHelper
        .fetchOrder(orderUUID)
        .concatMap { order ->
            if (order.latLng == null || lastDriverLocation == null || order.status == 5
                || order.status == 4
            ) {
                if (order.latLng != null) {
                    lastDriverLocation = order.latLng
                }
                return@concatMap Observable.just(order)
            }
            return@concatMap calculate(order)
        }

    // Emits intermediate driver positions between the last known and the new one, one step every 10 ms.
    private fun calculate(data: OrderTracking): Observable<OrderTracking> {

        val lastKnownPosition = lastDriverLocation ?: return Observable.just(data)

        val bestAvailablePosition = data.latLng ?: return Observable.just(data)

        // Updated before the returned Observable is subscribed, so the next order starts from this
        // endpoint even if this run is cut short.
        lastDriverLocation = bestAvailablePosition

        return Observable.range(1, cacheSize)
            .concatMap { i -> Observable.just(i).delay(10, TimeUnit.MILLISECONDS) }
            .map {
                // Goes from 1/965 up to exactly 1.0 at i = 965, so the last copy lands on the new
                // position and the starting one is never repeated.
                val fraction = it * (1.0 / cacheSize)
                val latLng = interpolateLatLng(
                    fraction, lastKnownPosition,
                    bestAvailablePosition
                )
                OrderTracking(
                    data.status,
                    data.date,
                    data.orderAmount,
                    data.driver,
                    latLng
                )
            }
    }

    private fun interpolateLatLng(fraction: Double, a: LatLng, b: LatLng): LatLng {
        // Straight per-axis blend; for example, fraction 0.5 between latitudes 10 and 12 gives 11.
        val lat = (b.latitude - a.latitude) * fraction + a.latitude
        val lon = (b.longitude - a.longitude) * fraction + a.longitude
        return LatLng(lat, lon)
    }

    companion object {
        private const val cacheSize = 965
    }
}
