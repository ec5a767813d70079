/*
 * Checks that tapping the home's address bar opens the address selection sheet, and that choosing
 * a saved address there moves the home. After the choice, the bar shows the new street and
 * LocationPreferences holds its latitude. The stub server then receives both a store search at
 * that latitude and the new location. The remote config flags are set once for the class, before
 * any app starts, so the address module sees them when the app builds it.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.support.LocationPreferences
import app.legacy.ViewIds
import br.com.jalvirel.gastro.AppRun
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AddressSelectionBottomSheetDialogFragmentTest {
    companion object {
        /** Before the app starts: the address module reads its flag once, when the app builds it. */
        @BeforeClass
        @JvmStatic
        fun flags() = AppRun.useRemoteConfig("is_new_address_menu_enabled=true", "is_change_address_notification_enabled=true")
    }

    @Test
    fun homesAddressBarOpensTheSheetAndTheChosenAddressMovesTheHome() {
        AppRun.signIn()
        // This is the home's starting address, set before startHome so the bar shows it; the later
        // assertion looks for the latitude moving away from this one.
        LocationPreferences.locationName = "Avenida Paulista, 1000"
        LocationPreferences.locationLatitude = -23.5649f
        LocationPreferences.locationLongitude = -46.6519f
        val core = AppRun.startHome()
        val addressBar = core.findViewById<TextView>(ViewIds.txtLocation)!!
        AppRun.awaitUntil("the home with its address") { addressBar.text == "Avenida Paulista, 1000" }

        addressBar.performClick()
        AppRun.awaitUntil("the address selection sheet") {
            (core.supportFragmentManager.findFragmentByTag("address-selection") as? DialogFragment)?.dialog != null
        }
        AppRun.awaitUntil("the user's saved addresses") { "Trabalho" in AppRun.texts(core) }
        AppRun.tap(core, "Trabalho")

        AppRun.awaitUntil("the home at the chosen address") { addressBar.text.contains("Rua Augusta") }
        assertEquals(-23.5534f, LocationPreferences.locationLatitude, 0.0001f)
        // Both requests are sent in the background after the choice, so the test waits for them in
        // the server's record of requests instead of checking at once.
        AppRun.awaitUntil("the stores near it") {
            AppRun.server.requests().any { it.method() == "GET" && it.path().endsWith("companies") && it.query().contains("lat=-23.5534") }
        }
        AppRun.awaitUntil("the new location sent to the server") {
            AppRun.server.requests().any { it.method() == "POST" && it.path().endsWith("users/locations") && it.body().contains("-23.5534") }
        }
    }
}
