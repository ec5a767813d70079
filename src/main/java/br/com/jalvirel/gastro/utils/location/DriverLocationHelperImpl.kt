/*
 * Turns order-tracking callbacks from a JalranoClient into one stream of OrderTracking events.
 * fetchOrder stores the order uuid, connects the lazily built client and returns the
 * PublishSubject, and onConnected then watches that order with orderTrackListener. Order state
 * changes become status events carrying driver data. When the driver is on the way, the driver's
 * position and first waypoint are also watched, feeding position and eta events into the same
 * subject. A client error ends the subject.
 */
package br.com.jalvirel.gastro.utils.location

import android.content.Context
import app.company.CompanyInfo
import app.company.OrderTracking
import app.location.OrderRepository
import app.model.Task
import app.model.WayPoint
import app.base.ConnectionCallback
import app.listener.DriverListener
import app.listener.OrderStateListener
import app.listener.WayPointListener
import io.reactivex.subjects.PublishSubject
import app.error.events.ErrorEventListener
import br.com.jalvirel.gastro.domain.exception.OrderTrackingException
import br.com.jalvirel.gastro.modules.legacy.LegacyFeature
import com.jalrano.ordertrack.JalranoClient
import com.google.android.gms.maps.model.LatLng
import java.util.Date

class DriverLocationHelperImpl(
    context: Context,
    logHelper: ErrorEventListener
) : OrderRepository, ConnectionCallback {

    /**
     * Each position update emits status 6 with the coordinates. statusSubject is declared below
     * but is read only when this callback runs.
     */
    private val positionListener = DriverListener { latitude, longitude ->
        val event = OrderTracking(6, latLng = LatLng(latitude, longitude))
        this.statusSubject.onNext(event)
    }
    private val orderTrackListener = object : OrderStateListener {
        // Failures in starting a watch go to logHelper instead of escaping, so onDriverOnWay still
        // goes on to emit the eta event.
        private fun watchDriverAndWayPoint(driverId: String, sharedId: String, lastWayPoint: WayPoint?) {
            try {
                jalranoClient.watchDriver(driverId, sharedId, positionListener)
                lastWayPoint?.let { jalranoClient.watchWayPoint(sharedId, it.wayPointId, wayPointListener) }
            } catch (e: RuntimeException) {
                logHelper.onError(e)
            }
        }

        override fun onDriverOnWay(order: Task?) {
            if (order == null) return

            statusSubject.onNext(createStatusEvent(1, order))

            // An empty waypoint list gives null, which skips both the waypoint watch and the eta
            // event.
            val waitingPoint = order.wayPoints.firstOrNull()

            // Both uuids must be non-null and non-blank before any watch starts.
            if(order.driverUuid?.isNotBlank() == true && order.sharedLocationUuid?.isNotBlank() == true)
                watchDriverAndWayPoint(
                    order.driverUuid ?: "",
                    order.sharedLocationUuid,
                    waitingPoint
                )

            waitingPoint?.eta?.let {
                statusSubject.onNext(OrderTracking(7, eta = it))
            }
        }

        override fun onReadyToFinish() {
            statusSubject.onNext(OrderTracking(4))
        }

        override fun onOrderCancelled(order: Task?) {
            if (order == null) return

            statusSubject.onNext(createStatusEvent(0, order))
        }

        override fun onOrderLoaded(order: Task?) {
            if (order == null) return

            statusSubject.onNext(createStatusEvent(3, order))
        }

        override fun onOrderOnTheWay(order: Task?) {
            if (order == null) return

            statusSubject.onNext(createStatusEvent(5, order))
        }

        override fun onListenerError() {
            statusSubject.onNext(OrderTracking(2))
        }

    }
    private val wayPointListener = object : WayPointListener {
        // Arrivals without an eta emit nothing.
        override fun onWayPointArrived(wayPointId: Long, eta: Date?) {
            if(eta == null) return

            statusSubject.onNext(OrderTracking(7, eta = eta))
        }

        override fun onWayPointLeft(wayPointId: Long) {
        }

        override fun onWayPointUpdate(wayPointId: Long) {
        }

    }

    private var statusSubject = PublishSubject.create<OrderTracking>()
    /**
     * Built on first use, normally inside fetchOrder, with this object as the connection callback
     * and the access token read from the config at that moment.
     */
    private val jalranoClient by lazy {
        JalranoClient(
            context,
            this,
            LegacyFeature.getConfig().jalranoAccessToken
        )
    }
    private var orderUuid: String? = null

    override fun onDisconnected() {
    }

    /**
     * PublishSubject does not replay, so subscribers receive only the events emitted after they
     * subscribe.
     */
    override fun fetchOrder(orderUuid: String): PublishSubject<OrderTracking> {
        this.orderUuid = orderUuid
        jalranoClient.connect()
        return this.statusSubject
    }

    override fun onConnected() {
        this.jalranoClient.watchOrder(this.orderUuid, orderTrackListener)
    }

    override fun onEventAck(cmd: String?, success: Boolean, message: String?) {
    }

    override fun onError(message: String?) {
        // This terminates the subject, so events from any listener after this point are not
        // delivered.
        this.statusSubject.onError(OrderTrackingException(message))
    }

    /**
     * Copies the driver's name, rating, image and lat/lng together with the order's total price;
     * date is always null.
     */
    private fun createStatusEvent(statusCode: Int, order: Task): OrderTracking {
        val companyInfoModel = CompanyInfo(order.driver.name, order.driver.averageRating, order.driver.profileImage)
        return OrderTracking(
            status = statusCode,
            date = null,
            driver = companyInfoModel,
            latLng = LatLng(order.driver.lat, order.driver.lng),
            orderAmount = order.totalPrice
        )
    }
}
