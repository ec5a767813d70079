/*
 * Navigator that sends both detach and finish to BaseRouter, passing itself; the activity it holds
 * may be null.
 */
package br.com.jalvirel.gastro.modules.driverreview

import android.app.Activity
import ui.dialog.BaseRouter

class DriverReviewNavigatorImpl(
    private var activity: Activity?
) : DriverReviewNavigator {

    override fun onDetached() {
        BaseRouter.detach(this)
    }

    override fun finish() {
        BaseRouter.close(this)
    }

}
