/*
 * Presenter contract the activity calls from onMapReady: place the delivery point and load
 * tracking by id.
 */
package br.com.jalvirel.gastro.modules.ordertracking

import ui.dialog.BaseView

interface OrderTrackingPresenter : BaseView {
    fun loadOrderTrack(trackingId: String)
    fun showDeliveryLocation()
}
