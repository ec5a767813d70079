package br.com.jalvirel.gastro.modules.ordertracking

import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.MapsHost
import br.com.jalvirel.gastro.OrderRun
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OrderTrackingActivityTest {

    @Test
    fun theDriverOfAnOrderOnItsWayMovesOnTheMapAsTheRealtimeServerSendsTheRoute() {
        MapsHost.install()
        AppRun.useRemoteConfig("enable_logistic=true")
        OrderRun.realtime
        val token = AppRun.signIn()
        val placed = OrderRun.placeOrder(token)
        // The store confirms it, and it is ready: the driver takes it.
        repeat(2) { OrderRun.call("GET", "users/me/orders/${placed["id"].asString}", token) }
        val order = OrderRun.openFromOrdersTab("Order ${placed["code"].asString} in progress")
        AppRun.awaitUntil("the order shows its delivery to follow") { AppRun.shows(order, "Follow delivery") }

        AppRun.tap(order, "Follow delivery")
        AppRun.start<OrderTrackingActivity>(AppRun.awaitNextActivity(order))
        // The driver leaves the pizzeria (-23.5534) for Ana's home (-23.5649), one position of the route at a time.
        AppRun.awaitUntil("the driver's marker moves along the route") {
            MapsHost.markers["Driver"]?.latitude?.let { it < -23.5534 && it > -23.5649 } == true
        }
    }
}
