package br.com.jalvirel.gastro.modules.home

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The compose home (the new home flag on in this test's settings): GET home's sections and a store. */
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
        AppRun.signIn()
        AppRun.chooseAddress()
        // Notifications allowed: the main screen's permission request, a second after it opens, starts nothing before the tap.
        org.robolectric.Shadows.shadowOf(AppRun.context).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the home's sections from the server") { AppRun.shows("Lojas perto de você") }

        AppRun.tap("Pizzaria Bella Napoli")

        val next = AppRun.awaitNextActivity(core)
        assertEquals(CompanyActivity::class.java.name, next.component?.className)
        assertEquals("c-pizza", next.getStringExtra("EXTRA_COMPANY_ID"))
    }
}
