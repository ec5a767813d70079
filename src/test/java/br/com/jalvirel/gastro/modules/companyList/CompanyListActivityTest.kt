package br.com.jalvirel.gastro.modules.companyList

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith

/** The store listing, as the home's "Mercados" link opens it: the server's stores of that type near the chosen address. */
@RunWith(AndroidJUnit4::class)
class CompanyListActivityTest {
    @Test
    fun theHomesBadgeLinkListsTheStoresOfItsType() {
        AppRun.signIn()
        AppRun.chooseAddress()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://badges/companies?type=Mercado")).setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val core = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        val list = AppRun.start<CompanyListActivity>(AppRun.awaitNextActivity(core))

        AppRun.awaitText(list, "Mercado Bom Preço")
        assertFalse(AppRun.texts(list).any { "Pizzaria" in it })
    }
}
