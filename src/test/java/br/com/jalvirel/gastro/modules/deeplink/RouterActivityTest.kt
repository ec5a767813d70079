package br.com.jalvirel.gastro.modules.deeplink

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.attribution.UtmStorageImpl
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import br.com.jalvirel.gastro.modules.product.ui.ProductMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class RouterActivityTest {

    /** Opens [link] as the system does and returns the classes of the activities the app starts, in their order. */
    private fun open(link: String): List<String?> {
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        return AppRun.awaitNextActivity(router).let { last ->
            listOf(last.component?.className) + generateSequence { shadowOf(router).nextStartedActivity }.map { it.component?.className }
        }.reversed()
    }

    @Test
    fun linksOpenTheScreensTheirHandlersNameAndTheRestFallBackToTheMainScreen() {
        AppRun.signIn()
        assertEquals(listOf(CoreActivity::class.java.name, ProductMenuActivity::class.java.name), open("jalvirel://products/menu?id=101&app_utm_origin=mail"))
        // The UTM handler runs first and keeps the link's origin, then lets the others take the link.
        assertEquals("mail", UtmStorageImpl.getUtm()?.origin)
        assertEquals(OrderActivity::class.java.name, open("jalvirel://orders/detail?id=42").last())
        assertEquals(listOf(CoreActivity::class.java.name), open("jalvirel://home"))

        // A store's web link opens its page, with the store that its "city/store" id names.
        val router = AppRun.start<RouterActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://orders.example/inicio/lista-lojas/sao-paulo/c-burger"))
            .setClassName(AppRun.context, RouterActivity::class.java.name))
        val store = generateSequence { AppRun.awaitNextActivity(router) }.first { it.component?.className == CompanyActivity::class.java.name }
        AppRun.awaitText(AppRun.start<CompanyActivity>(store), "Burger House")
    }
}
