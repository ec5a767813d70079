package br.com.jalvirel.gastro.modules.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The old home (the new home flag off in this test's settings): the stores near the chosen address. */
@RunWith(AndroidJUnit4::class)
class NewHomeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun oldHome() {
            System.setProperty("remoteconfig.settings", "src/test/resources/remote-config/old-home.properties")
        }
    }

    @Test
    fun theHomeTabListsTheStoresNearTheChosenAddressAndATapOpensTheStore() {
        AppRun.signIn()
        AppRun.chooseAddress()
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        val stores = core.findViewById<RecyclerView>(R.id.rvCompanies)!!
        AppRun.awaitUntil("the stores from the server") { row(stores, "Pizzaria Bella Napoli") != null }
        assertEquals(4, stores.adapter!!.itemCount)

        row(stores, "Pizzaria Bella Napoli")!!.performClick()

        val next = AppRun.awaitNextActivity(core)
        assertEquals(CompanyActivity::class.java.name, next.component?.className)
        assertEquals("c-pizza", next.getStringExtra("EXTRA_COMPANY_ID"))
    }

    private fun row(list: RecyclerView, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { name in texts(it) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
