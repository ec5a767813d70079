/*
 * Shows the address-selection bottom sheet through the activity's support fragment manager under a
 * fixed tag, so a call made while a sheet is already registered adds nothing.
 */
package app.address

import androidx.appcompat.app.AppCompatActivity
import br.com.jalvirel.gastro.modules.address.selection.ui.AddressSelectionBottomSheetDialogFragment

class AddressSelectionLauncherImpl : AddressSelectionLauncher {

    private fun createFragment() = AddressSelectionBottomSheetDialogFragment()

    override fun show(activity: AppCompatActivity) {
        val manager = activity.supportFragmentManager
        // A fragment already registered under the tag means the sheet is present, so no second
        // copy is added.
        if (
            manager.findFragmentByTag(ADDRESS_SELECTION) != null
        ) {
            return
        }
        createFragment()
            .show(manager, ADDRESS_SELECTION)
    }

    private companion object {
        const val ADDRESS_SELECTION = "address-selection"
    }
}
