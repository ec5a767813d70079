/*
 * Ends the address registration screen. When the pending address type equals the home or work key,
 * it posts an AddressChangedEvent and then clears any pending type. It then sets an OK result
 * carrying the address under the ADDRESS extra and finishes the activity. onReady drops the
 * activity reference, after which finishWithAddress only updates the pending type.
 */
package br.com.jalvirel.gastro.modules.addresses.register

import android.app.Activity
import android.content.Intent
import analytics.AddressChangedEvent
import app.auth.support.AddressTypePreferences
import br.com.jalvirel.gastro.models.Address
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import org.greenrobot.eventbus.EventBus
import ui.dialog.BaseRouter

internal class AddressResultNavigator(private var activity: Activity?) :
    AddressResultScreen {

    override fun finishWithAddress(address: Address?) {

        val result = AddressTypePreferences.typeAddress

        if (result != null) {
            val addressHome = DMAddressType.home
            val addressWork = DMAddressType.work

            when {
                result == addressHome.key -> {
                    EventBus.getDefault().post(AddressChangedEvent())
                }
                result == addressWork.key -> {
                    EventBus.getDefault().post(AddressChangedEvent())
                }
            }
            // Runs for any non-null type, including one that posted nothing, so a pending type is
            // used up once.
            AddressTypePreferences.typeAddress = null
        }

        activity?.apply {
            val data = Intent()
            data.putExtra("ADDRESS", address)
            setResult(Activity.RESULT_OK, data)
        }

        activity?.finish()

    }

    override fun onReady() {
        activity = null
    }

    override fun onDetached() {
        BaseRouter.detach(this)
    }

    override fun finish() {
        BaseRouter.close(this)
    }

}
