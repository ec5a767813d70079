package br.com.jalvirel.gastro.modules.core

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.orders.ui.OrderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CoreActivityTest {

    @Test
    fun theOpenOrderActionOpensTheOrderScreen() {
        AppRun.signIn()
        val intent = Intent(AppRun.context, CoreActivity::class.java).setAction("OPEN_ORDER").putExtra("order_id", "o-1")
        val core = AppRun.start<CoreActivity>(intent)

        val next = AppRun.awaitNextActivity(core)

        assertEquals(OrderActivity::class.java.name, next.component?.className)
    }
}
