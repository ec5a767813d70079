package br.com.jalvirel.gastro.modules.home

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The compose home (the new home flag on in this test's settings): GET home's sections, a store, its campaign button's interval and the error texts of remote config. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class DefaultHomeFeatureTest {
    companion object {
        @JvmStatic @BeforeClass
        fun newHome() {
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/new-home.properties")
        }
    }

    @Test
    fun theHomeTabShowsTheServersSectionsAndATapOpensTheStore() {
        // An error of the home shows the texts that remote config gives it: here, no address chosen yet.
        AppRun.useRemoteConfig(
            "is_new_home_enabled=true",
            "home_errors_config={\"no_location\":{\"title\":\"Where are you?\",\"message\":\"Choose an address to see the stores near you.\"," +
                "\"action\":{\"name\":\"select-address\",\"text\":\"Choose an address\"}}}",
        )
        AppRun.signIn()
        // Notifications allowed: the main screen's permission request, a second after it opens, starts nothing before the tap.
        org.robolectric.Shadows.shadowOf(AppRun.context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        var core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the configured error") { AppRun.shows(core, "Where are you?") }
        assertTrue(AppRun.shows(core, "Choose an address to see the stores near you."))
        assertTrue(AppRun.shows(core, "Choose an address"))

        AppRun.chooseAddress()  // the home follows the chosen address
        AppRun.awaitUntil("the home's sections from the server") { AppRun.shows(core, "Lojas perto de você") }
        // GET home's floating campaign button shows a moment after the listing.
        AppRun.awaitUntil("the campaign button") { AppRun.shows(core, "Campaign offer") }

        AppRun.tap(core, "Pizzaria Bella Napoli")

        val next = AppRun.awaitNextActivity(core)
        assertEquals(CompanyActivity::class.java.name, next.component?.className)
        assertEquals("c-pizza", next.getStringExtra("EXTRA_COMPANY_ID"))

        // The next launch, within the button's interval (a day in the seed), keeps it hidden.
        core.finish()
        core = AppRun.start(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the home's sections again") { AppRun.shows(core, "Lojas perto de você") }
        AppRun.awaitIdle(Duration.ofSeconds(3))
        assertFalse(AppRun.shows(core, "Campaign offer"))
    }
}
