package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.support.BaseUrlPreferences
import app.checkout.CheckoutLauncherImpl
import app.company.Credential
import app.order3.ItemCategory
import app.order3.PaymentMethod
import app.order3.Price
import app.order3.ProductId
import app.order3.ProductOrder
import app.storage.CredentialPreferenceStore
import br.com.jalvirel.gastro.modules.cart.domain.CartManagerImpl
import br.com.jalvirel.gastro.modules.cart.domain.model.CartCoupon
import br.com.jalvirel.gastro.modules.checkout.ui.CheckoutActivity
import kotlinx.coroutines.runBlocking
import com.marcinmoskala.kotlinpreferences.PreferenceHolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import java.time.Duration

/**
 * Runs the app the way it runs here: the stub backend on a free port of this machine, the app's
 * base-URL setting pointed at it, activities started by Robolectric.
 */
object AppRun {
    /** One server for the whole test JVM: the app keeps its base URL once it has built its clients. */
    val server: StubServer by lazy { StubServer.start(0) }

    /**
     * Called by the test application before the app's onCreate, which builds the clients. Also gives
     * Robolectric's active network the internet capability, as this machine's network has.
     */
    fun pointAppAtServer(app: Application) {
        PreferenceHolder.setContext(app)
        BaseUrlPreferences.baseUrl = server.baseUrl()
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Lets the main looper and the app's background work run until [activity] starts another activity. */
    fun awaitNextActivity(activity: Activity, timeout: Duration = Duration.ofSeconds(30)): Intent {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        error("${activity.javaClass.simpleName} started no activity within $timeout")
    }

    /** Lets the main looper and the app's background work run until [done] holds (a new process starts slowly). */
    fun awaitUntil(what: String, timeout: Duration = Duration.ofSeconds(30), done: () -> Boolean) {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (!done()) {
            check(System.nanoTime() < deadline) { "not within $timeout: $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Waits until the app has sent the server a [method] request whose path ends with [path]. */
    fun awaitRequest(method: String, path: String) =
        awaitUntil("$method $path") { server.requests().any { it.method() == method && it.path().endsWith(path) } }

    /** Signed in as the login job leaves it: Ana's session (her seeded refresh token) in the app's credential store. */
    fun signIn(): String {
        val token = server.tokenFor("ana@example.com")
        CredentialPreferenceStore(context).save(Credential(token, "stub-refresh-ana", null))
        return token
    }

    /** From a screen of the app, the checkout of one pizza of the seeded pizzeria, paid as [payment] says (cash), delivered as [delivery] says. */
    fun checkoutOfOnePizza(from: AppCompatActivity, delivery: CartCoupon = CartCoupon.Delivery(addressId = 1), payment: PaymentMethod = PaymentMethod.Money()): CheckoutActivity {
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        runBlocking { CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, delivery, payment, null) }
        CheckoutLauncherImpl.launchCheckout(from)
        return start(awaitNextActivity(from))
    }

    /** Lets the main looper and background work settle. */
    fun awaitIdle(time: Duration = Duration.ofSeconds(2)) {
        repeat((time.toMillis() / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Starts the activity an intent names, as the system would. Its frames wait for the test's clock,
     * so the screen's endless animations do not keep Robolectric's looper busy for ever.
     */
    fun <T : Activity> start(intent: Intent): T {
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    val context get() = ApplicationProvider.getApplicationContext<JalviRelApplication>()

    /** The texts a Compose screen of [activity] shows, each clickable node's merged into one. */
    fun composeTexts(activity: Activity): List<String> = composeNodes(activity).map { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") }

    /** Taps, as a user does, the Compose node of [activity] whose text holds [text]. */
    fun tapText(activity: Activity, text: String) {
        val node = composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && SemanticsActions.OnClick in n.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }
}
