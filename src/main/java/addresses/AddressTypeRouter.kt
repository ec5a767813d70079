/*
 * Handles navigation out of the address list: it records the chosen type, starts AddressesActivity
 * for a result, calls the parent fragment's ParentCallback to go back, and passes close and detach
 * to BaseRouter.
 */
package addresses

import android.content.Intent
import app.auth.support.AddressTypePreferences
import br.com.jalvirel.gastro.modules.addresses.AddressesActivity
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import ui.dialog.BaseRouter

internal class AddressTypeRouter(private var fragment: AddressListFragment?) :
    AddressTypeSelector {

    override fun openAddressSearch(addressType: DMAddressType) {
        // Stored before launch; the intent always carries origin "home", whatever the type.
        AddressTypePreferences.typeAddress = addressType.key
        val intent = Intent(fragment?.activity, AddressesActivity::class.java)
        intent.putExtra("origin", "home")
        fragment?.startActivityForResult(intent, 9004)

    }

    /**
     * Needs a non-null fragment whose parent implements ParentCallback; otherwise the cast or the
     * !! throws.
     */
    override fun goBackToParent() {
        (fragment!!.getParentFragment() as AddressListFragment.ParentCallback?)!!.goBack()
    }

    override fun finish() {
        BaseRouter.close(this)
    }

    override fun onDetached() {
        BaseRouter.detach(this)
    }

}
