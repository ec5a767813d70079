/*
 * Follows badge deep links from RouterActivity to the main screen and on to the store listing.
 * Each screen is started by hand from the intent the previous one launched. With the new badge
 * list off, a type link lists only stores of that type. With it on, a name link asks the campaigns
 * endpoint and lists that campaign's stores. A badges link without its companies path stops at the
 * main screen.
 */
package br.com.jalvirel.gastro.modules.companyList

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The store listing, as the home's "Mercados" link opens it: the server's stores of that type near the chosen address; with the new badge list, a campaign's stores. */
@RunWith(AndroidJUnit4::class)
class CompanyListActivityTest {
    @Test
    fun theHomesBadgeLinkListsTheStoresOfItsType() {
        AppRun.useRemoteConfig("is_new_badge_list_enabled=false")
        AppRun.signIn()
        AppRun.chooseAddress()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://badges/companies?type=Mercado")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val core = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        val list = AppRun.start<CompanyListActivity>(AppRun.awaitNextActivity(core))

        AppRun.awaitText(list, "Mercado Bom Preço")
        // The absence of any pizzeria among the shown texts proves the type filter worked, not
        // just that the market loaded.
        assertFalse(AppRun.texts(list).any { "Pizzaria" in it })
    }

    @Test
    fun withTheNewBadgeListACampaignsLinkListsTheCampaignsStores() {
        AppRun.useRemoteConfig("is_new_badge_list_enabled=true")
        AppRun.signIn()
        AppRun.chooseAddress()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://badges/companies?name=Semana%20da%20Pizza")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val core = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        val list = AppRun.start<CompanyListActivity>(AppRun.awaitNextActivity(core))

        AppRun.awaitText(list, "Pizzaria Bella Napoli")
        // The space in Semana%20da%20Pizza is encoded in the link, so only the name's first word
        // is matched in the query.
        assertTrue(AppRun.server.requests().any { it.path().endsWith("campaigns/companies") && "name=Semana" in it.query().orEmpty() })
        assertFalse(AppRun.texts(list).any { "Sushi" in it })
    }

    @Test
    fun aBadgeLinkWithoutItsPathOpensTheMainScreenAlone() {
        AppRun.signIn()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://badges?type=Mercado")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val core = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        AppRun.awaitIdle()
        // Drains every intent the main screen started; none of them may be the store listing.
        assertFalse(generateSequence { shadowOf(core).nextStartedActivity }.any { it.component?.className == CompanyListActivity::class.java.name })
    }
}
