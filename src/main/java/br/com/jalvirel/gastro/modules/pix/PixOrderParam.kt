/*
 * Wraps a PixOrder so it can be placed in a Parcel. Writing and reading both delegate to
 * PixOrderParceler, so createFromParcel reads back the layout that write produces.
 */
package br.com.jalvirel.gastro.modules.pix

import android.os.Parcel
import android.os.Parcelable
import app.pix.order.PixOrder
import pix.PixOrderParceler

data class PixOrderParam(val pixOrder: PixOrder) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(PixOrderParceler) { pixOrder.write(parcel, flags) }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android's Parcelable machinery looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PixOrderParam> = object : Parcelable.Creator<PixOrderParam> {

            override fun createFromParcel(parcel: Parcel): PixOrderParam =
                PixOrderParam(PixOrderParceler.create(parcel))

            override fun newArray(size: Int): Array<PixOrderParam?> =
                arrayOfNulls(size)
        }
    }
}
