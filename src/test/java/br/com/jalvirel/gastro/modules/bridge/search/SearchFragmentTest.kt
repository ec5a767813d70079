package br.com.jalvirel.gastro.modules.bridge.search

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The search tab: a typed term lists the server's matching stores, is kept among the recent terms, and the tab's own messages. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class SearchFragmentTest {
    private fun openSearch(): CoreActivity {
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the tabs") { AppRun.shows(core, "Search") }
        AppRun.tap(core, "Search")
        return core
    }

    @Test
    fun aTypedTermListsTheMatchingStores() {
        AppRun.signIn()
        // With no address chosen yet, the tab asks for one.
        var core = openSearch()
        AppRun.awaitUntil("the missing location's message") { AppRun.shows(core, "Choose a delivery address to search for stores.") }
        core.finish()

        AppRun.chooseAddress()
        core = openSearch()
        AppRun.awaitUntil("the search field") { AppRun.shows(core, "Search for restaurants and dishes") }

        AppRun.type(core, "", "pizza")  // the empty search field: its label stands beside it

        AppRun.awaitUntil("the matching store") { AppRun.shows(core, "Pizzaria Bella Napoli") }
        assertFalse(AppRun.shows(core, "Sushi Kento"))
        AppRun.tap(core, "Pizzaria Bella Napoli")
        assertEquals(CompanyActivity::class.java.name, AppRun.awaitNextActivity(core).component?.className)

        // The next launch's search shows the opened store's term among the recent ones; a tap searches it again.
        core.finish()
        core = openSearch()
        AppRun.awaitUntil("the recent term") { AppRun.shows(core, "pizza") }
        AppRun.tap(core, "pizza")
        AppRun.awaitUntil("the term's store again") { AppRun.shows(core, "Pizzaria Bella Napoli") }

        // A term no store matches shows the empty result's message.
        AppRun.type(core, "pizza", "xyzzy")
        AppRun.awaitUntil("the empty result's message") { AppRun.shows(core, "No store matches your search. Try another term.") }
    }
}
