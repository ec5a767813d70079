/*
 * Contract the presenter uses to drive the screen: map markers and camera, order labels, estimated
 * time text and dialogs.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import br.com.jalvirel.gastro.domain.model.Order
import com.google.android.gms.maps.model.LatLng
import ui.dialog.DialogView
import app.company.OrderTracking

interface OrderTrackingView : DialogView {
    fun showUserLocation(latLng: LatLng)
    fun updateDriverMarker(latLng: LatLng)
    fun moveCameraToDriver(driverLocation: LatLng)
    fun showRatingDeliveryDialog(yesCallBack: () -> Unit)
    fun updateOrder(order: OrderTracking)
    fun showEstimatedTime(eta: String)
    fun showImageDialog(title: Int?, message: Int?, image: Int, callBack: () -> Unit)
    /**
     * The order the screen opened with. The presenter reads its delivery point and reviewId and
     * passes it to the router.
     */
    val order: Order?
}
