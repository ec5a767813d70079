/*
 * Follows a campaign deep link to the offers screen and into a product. The test sets a location
 * and switches on a remote-config flag from a temporary properties file. It then builds the router
 * with the link. The router starts two activities, and the offers one is picked out and started.
 * It must fetch the campaign's products by id and show the name taken from the link before a
 * product tap opens the product menu.
 */
package br.com.jalvirel.gastro.modules.campaign.product.ui

import android.content.Intent
import android.net.Uri
import app.auth.support.LocationPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class ProductOffersActivityTest {

    @Test
    fun theCampaignDeepLinkOpensTheOffersWhichLoadTheCampaignFromTheServer() {
        AppRun.signIn()
        // The offers request needs a location, so a fixed latitude and longitude are stored first.
        LocationPreferences.locationLatitude = -23.5534f
        LocationPreferences.locationLongitude = -46.6525f
        // Remote config turns the campaign offers' link on.
        val settings = File.createTempFile("remote-config", ".properties").apply { writeText("is_product_campaign_enabled=true\n") }
        // The system property points remote config at the temporary file written above.
        System.setProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY, settings.path)
        // fetch then activate makes the file's flag the value the app reads.
        FirebaseRemoteConfig.getInstance().run { fetch(); activate() }
        // The link carries the campaign id and its name; %20 decodes to a space, giving the
        // "Semana da Pizza" checked at 357.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://campaigns/products?id=camp-pizza&name=Semana%20da%20Pizza"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, link).setup().get()
        // The main screen and, over it, the offers.
        val started = listOf(AppRun.awaitNextActivity(router), shadowOf(router).nextStartedActivity)
        // single() throws unless exactly one of the two targets ProductOffersActivity.
        val offers = AppRun.start<ProductOffersActivity>(started.single { it.component!!.className == ProductOffersActivity::class.java.name })
        // The id from the link, camp-pizza, becomes part of the products path.
        AppRun.awaitRequest("GET", "campaigns/camp-pizza/products")
        AppRun.awaitText(offers, "Semana da Pizza")
        // The grid's products, as drawing lays them out; a tap opens the product.
        AppRun.awaitUntil("the offers list Pizza Margherita") { AppRun.shows(offers, "Pizza Margherita") }
        AppRun.tap(offers, "Pizza Margherita")
        assertEquals(ProductMenuActivity::class.java.name, AppRun.awaitNextActivity(offers).component!!.className)
    }
}
