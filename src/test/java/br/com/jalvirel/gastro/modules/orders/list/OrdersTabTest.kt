/*
 * Places a cash order and a Pix order for one user and opens the orders tab. It checks three
 * things: both orders show as in progress, the Pix row's button copies that order's QR code, and
 * tapping the cash row opens its order.
 */
package br.com.jalvirel.gastro.modules.orders.list

import android.content.ClipboardManager
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.OrderRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h2000dp")
class OrdersTabTest {

    @Test
    fun theOrdersTabListsTheUsersOrdersCopiesAPixCodeAndOpensAnOrder() {
        val token = AppRun.signIn()
        val cash = OrderRun.placeOrder(token)
        val pix = OrderRun.placeOrder(token, payment = "PIX")
        val core = AppRun.start<CoreActivity>(Intent(AppRun.context, CoreActivity::class.java))
        AppRun.awaitUntil("the tabs show") { AppRun.shows(core, "Orders") }
        AppRun.tap(core, "Orders")
        AppRun.awaitUntil("the orders list shows both orders") {
            AppRun.shows(core, "Order ${cash["code"].asString} in progress") && AppRun.shows(core, "Order ${pix["code"].asString} in progress")
        }
        // Also waits until a GET of users/me/orders is recorded by the stub server, tying the rows
        // shown to the server's list.
        AppRun.awaitRequest("GET", "users/me/orders")

        // The unpaid Pix order's code goes to the clipboard.
        AppRun.tap(core, "Copiar QR Code")
        val clipboard = core.getSystemService(ClipboardManager::class.java)!!
        // The copy may land after the tap returns, so the clip is polled until it is set.
        AppRun.awaitUntil("the Pix code is copied") { clipboard.primaryClip != null }
        // The expected code is read from the placed order's JSON at
        // payment.payment_form.pix.qr_code, so it matches whatever the server generated.
        val qrCode = pix["payment"].asJsonObject["payment_form"].asJsonObject["pix"].asJsonObject["qr_code"].asString
        assertEquals(qrCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // A tap on the cash order opens its order screen.
        AppRun.tap(core, "Order ${cash["code"].asString} in progress")
        val next = AppRun.awaitNextActivity(core)
        assertEquals(cash["id"].asString, next.getStringExtra("PARAM_ORDER_ID"))
    }
}
