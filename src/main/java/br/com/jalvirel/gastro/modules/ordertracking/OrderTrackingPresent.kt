/*
 * Drives the tracking screen. loadOrderTrack subscribes to tracking updates on the io scheduler
 * and handles each result on the main thread. Each result moves the driver marker, refreshes the
 * order labels and then triggers actions by status value. showDeliveryLocation marks the delivery
 * point taken from the view's order. All subscriptions, including the minute-by-minute ETA
 * refresh, share one CompositeDisposable that onDestroy clears.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import br.com.jalvirel.gastro.domain.exception.PermissionNotGrantedException
import com.google.android.gms.maps.model.LatLng
import common.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ui.dialog.BasePresenter
import app.legacy.DrawableIds
import app.legacy.StringIds
import theme.ColorIds
import app.company.OrderTracking
import app.account.OrderService
import app.util.relativeTimeAgo
import java.util.Date
import java.util.concurrent.TimeUnit

class OrderTrackingPresent(
    private val view: OrderTrackingView,
    private val trackingOrderUseCase: OrderService,
    private val remoteConfigUtil: AppConfig,
    private val router: OrderTrackingRouter,
) : BasePresenter(view),
    OrderTrackingPresenter {
    private val disposables = CompositeDisposable()

    override fun loadOrderTrack(trackingId: String) {
        disposables.add(
            trackingOrderUseCase.getOrder(
                trackingId,
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread(),
            ).subscribe(
                { handleOrderTrack(it) },
                ::handleError,
            ),
        )
    }

    override fun showDeliveryLocation() {
        // Both coordinates must be present. The camera is then centered on the delivery point
        // through moveCameraToDriver.
        if (view.order?.delivery?.lat != null && view.order?.delivery?.lng != null) {
            val userLocation =
                LatLng(
                    view.order?.delivery?.lat!!,
                    view.order?.delivery?.lng!!,
                )
            view.showUserLocation(userLocation)
            view.moveCameraToDriver(userLocation)
        }
    }

    private fun handleOrderTrack(orderTrack: OrderTracking) {
        // The marker moves before updateOrder and the status branch, so every update with a
        // position shows it, even when the status matches no case.
        orderTrack.latLng?.let {
            view.updateDriverMarker(it)
        }
        view.updateOrder(orderTrack)
        // Reacts to the status code of the tracked order
        when (orderTrack.status) {
            // Status 1 also centers the camera on the driver. Statuses 5 and 4 show the same two
            // dialogs in opposite order. Any other value only updates the marker and labels.
            1 -> {
                showDeliveryAdvertise()
                orderTrack.latLng?.let {
                    view.moveCameraToDriver(it)
                }
            }

            7 -> {
                startEtaCountdown(orderTrack.date)
            }

            5 -> {
                showOrderArrivedDialog()
                showRatingDeliveryDialog()
            }

            4 -> {
                showRatingDeliveryDialog()
                showOrderArrivedDialog()
            }
        }
    }

    private fun showDeliveryAdvertise() {
        // Shown only when the remote config flag allows it; the dialog's callback does nothing.
        if (remoteConfigUtil.shouldShowMultiDropMessage()) {
            view.showImageDialog(
                null,
                StringIds.delivery_advertise_message,
                DrawableIds.delivery_advertise_image,
            ) { }
        }
    }

    private fun showOrderArrivedDialog() {
        view.showAlertWithIcon(
            StringIds.order_arrived_title,
            StringIds.order_arrived_message,
            icon = DrawableIds.ic_order_arrived,
            color = ColorIds.order_arrived_icon_tint,
        ) {
        }
    }

    private fun showRatingDeliveryDialog() {
        // Offered only while the order has no reviewId. Accepting routes to evaluation with the
        // view's current order.
        if (view.order?.reviewId == null) {
            view.showRatingDeliveryDialog(
                yesCallBack = {
                    view.order?.let {
                        router.navigateToEvaluation(
                            it,
                        )
                    }
                },
            )
        }
    }

    private fun startEtaCountdown(eta: Date?) {
        // A null date starts no countdown. Example: with eta 10:05 at 10:02, the text shows at
        // once. fromCallable then runs on each subscription, and delay holds its completion for a
        // minute. So the text refreshes near 10:03 and 10:04, and at the completion near 10:05 the
        // eta is past and repeatUntil stops.
        eta ?: return
        view.showEstimatedTime(eta.relativeTimeAgo(view.hostContextOrNull()))
        // Refreshes the estimated time every minute until it has passed
        disposables.add(
            Observable.fromCallable {
                view.showEstimatedTime(
                    eta.relativeTimeAgo(view.hostContextOrNull()),
                )
            }
                .delay(1, TimeUnit.MINUTES)
                .repeatUntil { eta.before(Date()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(),
        )
    }

    override fun handleError(error: Throwable) {
        when (error) {
            is PermissionNotGrantedException -> {
                // A permission failure shows a message through the view instead of going to the
                // base handling.
                view.showMessage("")
            }

            else -> super.handleError(error)
        }
    }

    override fun onDestroy() {
        // clear disposes every subscription but leaves the container usable.
        disposables.clear()
    }
}
