/*
 * Signs in an account with one untyped address through a stored credential and opens the home's
 * location dialog. From the address list it makes that address home, then checks that the home
 * shows it. The options and homeTile lambdas look the fragment up again on each call, since the
 * dialog's single child is swapped while the test runs.
 */
package locationdialog

import android.content.DialogInterface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.address4.HomeFragment2
import app.auth.support.LocationPreferences
import app.company.Credential
import app.legacy.ViewIds
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.utils.custom.CustomButtomDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LocationDialogFragmentTest {

    @Test
    fun homeWithoutAnAddressAsksForOneAndAnAddressMadeHomeOnTheServerBecomesIt() {
        // Bia has one saved address, of no type.
        CredentialPreferenceStore(AppRun.context).save(Credential(AppRun.server.tokenFor("bia@example.com"), "stub-refresh-bia", null))
        val core = AppRun.startHome()
        lateinit var dialog: LocationDialogFragment
        AppRun.awaitUntil("the home's location dialog") {
            // The dialog is a child of one of core's fragments, so it is searched one level down
            // and kept in dialog once its view exists.
            core.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LocationDialogFragment>().firstOrNull()?.also { dialog = it }?.view != null
        }
        val options = { dialog.childFragmentManager.fragments.single() }
        val homeTile = { options().requireView().findViewById<CustomButtomDetails>(R.id.buttonFourth)!! }
        // Waits for buttonFourth's subtitle to read this, which the test takes as the addresses
        // loaded with none set as home.
        AppRun.awaitUntil("her addresses read") { homeTile().textViewSubTitle.text == "Toque para Selecionar" }

        homeTile().performClick()
        AppRun.awaitUntil("the list of her addresses") {
            options().view?.findViewById<RecyclerView>(R.id.address_list_recycler)?.findViewHolderForAdapterPosition(0) != null
        }
        options().requireView().findViewById<RecyclerView>(R.id.address_list_recycler)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the row asks for confirmation, and the positive button leads to the PATCH for
        // address 1.
        AppRun.clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        AppRun.awaitRequest("PATCH", "users/me/addresses/1")
        AppRun.awaitUntil("the options again, home set") { (options() as? HomeFragment2)?.view != null && homeTile().textViewSubTitle.text.startsWith("Rua Oscar Freire") }

        homeTile().performClick()
        val addressBar = core.findViewById<TextView>(ViewIds.txtLocation)!!
        AppRun.awaitUntil("the home at her home address") { addressBar.text == "Rua Oscar Freire" }
        // The chosen home's latitude is expected in LocationPreferences, to within 0.0001.
        assertEquals(-23.5627f, LocationPreferences.locationLatitude, 0.0001f)
    }
}
