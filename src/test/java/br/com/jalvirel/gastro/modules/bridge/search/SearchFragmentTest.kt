package br.com.jalvirel.gastro.modules.bridge.search

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The search tab: a typed term lists the server's matching stores. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class SearchFragmentTest {
    @Test
    fun aTypedTermListsTheMatchingStores() {
        AppRun.signIn()
        AppRun.chooseAddress()
        AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the tabs") { AppRun.shows("Search") }
        AppRun.tap("Search")
        AppRun.awaitUntil("the search field") { AppRun.shows("Search for restaurants and dishes") }

        AppRun.type("", "pizza")  // the empty search field: its label stands beside it

        AppRun.awaitUntil("the matching store") { AppRun.shows("Pizzaria Bella Napoli") }
        assertFalse(AppRun.shows("Sushi Kento"))
    }
}
