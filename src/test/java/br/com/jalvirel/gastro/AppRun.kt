package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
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
import app.address.AddressState
import app.auth.support.LocationPreferences
import app.storage.address.dataStore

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

    /**
     * Lets the main looper and the app's background work run until [activity] starts another activity; a permission
     * request (the main screen's for notifications), which the system shows, is passed over.
     */
    fun awaitNextActivity(activity: Activity, timeout: Duration = Duration.ofSeconds(30)): Intent {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(activity).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }?.let { return it }
            Thread.sleep(20)
        }
        error("${activity.javaClass.simpleName} started no activity within $timeout")
    }

    /** Lets the main looper and the app's background work run until [done] holds (a new process starts slowly). */
    fun awaitUntil(what: String, timeout: Duration = Duration.ofSeconds(60), done: () -> Boolean) {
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

    /**
     * From a screen of the app, the checkout of one pizza of the seeded pizzeria, paid as [payment] says (cash), delivered
     * as [delivery] says, as the user finds it once its cart is in sync: the screen sends its cart again each time the
     * server's answer changes it, and a choice made before that answer would give way to it.
     */
    fun checkoutOfOnePizza(from: AppCompatActivity, delivery: CartCoupon = CartCoupon.Delivery(addressId = 1), payment: PaymentMethod = PaymentMethod.Money()): CheckoutActivity {
        val pizza = ProductOrder(ProductId(101, 1011), "Pizza Margherita", Price.Normal(39.9), emptyList(), "", ItemCategory.Food)
        runBlocking { CartManagerImpl.createOrder("", "c-pizza", mapOf(pizza to 1), null, delivery, payment, null) }
        CheckoutLauncherImpl.launchCheckout(from)
        val checkout = start<CheckoutActivity>(awaitNextActivity(from))
        val carts = { server.requests().count { it.method() == "POST" && it.path().endsWith("carts") } }
        awaitUntil("the checkout's cart is in sync with the server") { val sent = carts(); awaitIdle(); sent > 0 && carts() == sent }
        return checkout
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

    /** Starts the activity [intent] names as [from] started it for a result: it sees [from] as its calling activity. */
    fun <T : Activity> startForResult(from: Activity, intent: Intent): T {
        ShadowChoreographer.setPaused(true)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent)
        shadowOf(controller.get()).setCallingActivity(from.componentName)
        return controller.setup().get()
    }

    /** Hands the result [activity] finished with back to [to], which had started it with [request]. */
    fun returnResult(activity: Activity, to: Activity, request: Intent) =
        shadowOf(to).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)

    /** Taps a button ([DialogInterface.BUTTON_POSITIVE], ...) of the alert dialog shown last. */
    fun clickDialogButton(which: Int) {
        when (val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("no alert dialog is shown: $dialog")
        }
        awaitIdle(Duration.ofMillis(300))
    }

    /** Remote config as the stand-in's settings file gives it, one key=value a line: fetched and live from now on. */
    fun useRemoteConfig(vararg settings: String) {
        val file = java.io.File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
        file.writeText(settings.joinToString("\n"))
        System.setProperty("remoteconfig.settings", file.path)
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().apply { fetch(); activate() }
    }

    /** A later launch from the launcher: the splash hands over to CoreActivity, which opens on its home tab. */
    fun startHome(): br.com.jalvirel.gastro.modules.core.CoreActivity {
        runBlocking { br.com.jalvirel.gastro.modules.splash.DataStoreLaunchPreference(context).setFirstLaunch(false) }
        val splash = Robolectric.buildActivity(br.com.jalvirel.gastro.modules.SplashActivity::class.java).setup().get()
        return start(awaitNextActivity(splash))
    }

    // The screen as a user sees and touches it: an activity's windows (its own, and the dialogs, sheets and popups shown
    // over it), the topmost first, their Views and Compose semantics nodes alike.

    /** [activity]'s windows on screen, the topmost first: its own, and the dialogs, sheets and popups shown over it. */
    private fun windows(activity: Activity): List<View> = WindowManagerGlobal.getInstance().windowViews.reversed()
        .filter { it.isShown && (it === activity.window.decorView || it.activity() === activity) }

    private fun View.activity(): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    /**
     * What [view] shows, in drawing order (what is drawn last is on top): each TextView and each Compose node under it,
     * the Compose ones laid out first, as drawing does (lazy lists place their items then); a View of no size shows nothing.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun shownIn(view: View): List<Any> = when {
        view.visibility != View.VISIBLE || view.width == 0 || view.height == 0 -> emptyList()
        view is ViewRootForTest -> { view.measureAndLayoutForTest(); descendants(view.semanticsOwner.unmergedRootSemanticsNode) }
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }

    /** The texts a TextView or a Compose node shows (a node's text, field text and content description), no-break spaces as spaces. */
    private fun textsOf(shown: Any): List<String> = when (shown) {
        is TextView -> listOf(shown.text.toString())
        is SemanticsNode -> shown.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(shown.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            shown.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        else -> emptyList()
    }.map { it.replace('\u00A0', ' ') }

    /** The texts [activity]'s screen shows, Views and Compose alike, the topmost window first. */
    fun texts(activity: Activity): List<String> = windows(activity).flatMap { shownIn(it) }.flatMap { textsOf(it) }.filter { it.isNotBlank() }

    /** Whether [activity]'s screen shows a text holding [text]. */
    fun shows(activity: Activity, text: String) = texts(activity).any { text in it }

    /** Waits until [activity]'s screen shows [text]. */
    fun awaitText(activity: Activity, text: String) = try {
        awaitUntil("\"$text\"") { shows(activity, text) }
    } catch (e: IllegalStateException) {
        error("\"$text\" is not on ${activity.javaClass.simpleName}: ${texts(activity)}")
    }

    /** The Compose nodes of [activity]'s screen, the topmost window first. */
    fun composeNodes(activity: Activity): List<SemanticsNode> = windows(activity).flatMap { shownIn(it) }.filterIsInstance<SemanticsNode>()

    /**
     * The [target]s of what shows [text] in [activity]'s topmost window that has any, in drawing order (given that window's
     * whole drawing order): of what shows just [text], else of what shows a text holding it.
     */
    private fun <T : Any> find(activity: Activity, text: String, target: (Any, List<Any>) -> T?): List<T> =
        windows(activity).asSequence().map { window ->
            val shown = shownIn(window)
            shown.filter { text in textsOf(it) }.mapNotNull { target(it, shown) }
                .ifEmpty { shown.filter { textsOf(it).any { t -> text in t } }.mapNotNull { target(it, shown) } }
        }.firstOrNull { it.isNotEmpty() }.orEmpty()

    /** [node], or the nearest node it stands in, that takes [action]. */
    private fun holder(node: SemanticsNode, action: SemanticsPropertyKey<*>): SemanticsNode? =
        generateSequence(node) { it.parent }.firstOrNull { action in it.config }

    /** Whether a node drawn after [node] in its window's drawing order [shown], not one inside it, takes the clicks at [node]'s middle (as a sheet's scrim does). */
    private fun covered(node: SemanticsNode, shown: List<Any>): Boolean {
        val middle = node.boundsInWindow.center
        return shown.drop(shown.indexOfFirst { it is SemanticsNode && it.id == node.id } + 1).any { later ->
            later is SemanticsNode && SemanticsActions.OnClick in later.config && later.layoutInfo.isPlaced &&
                later.boundsInWindow.contains(middle) && generateSequence(later) { it.parent }.none { it.id == node.id }
        }
    }

    /**
     * Taps what shows [text] on [activity]'s screen, as a user does: the View or the (enabled) Compose node that takes the
     * click, one placed on screen and, where there is one, one that nothing drawn over it covers; then lets the app answer.
     */
    fun tap(activity: Activity, text: String) {
        class Tap(val covered: Boolean, val click: () -> Boolean)
        val taps = find(activity, text) { shown, window ->
            when (shown) {
                is View -> generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }?.let { view -> Tap(false) { view.performClick() } }
                is SemanticsNode -> holder(shown, SemanticsActions.OnClick)?.takeIf { it.layoutInfo.isPlaced }?.let { node ->
                    Tap(covered(node, window)) {
                        check(SemanticsProperties.Disabled !in node.config) { "\"$text\" is disabled" }
                        node.config[SemanticsActions.OnClick].action!!()
                    }
                }
                else -> null
            }
        }
        val tap = taps.firstOrNull { !it.covered } ?: taps.firstOrNull() ?: error("nothing to tap shows \"$text\": ${texts(activity)}")
        tap.click()
        awaitIdle(Duration.ofMillis(300))
    }

    /** The Compose text field of [activity]'s screen that shows [label] (its label, hint or text). */
    fun field(activity: Activity, label: String): SemanticsNode =
        find(activity, label) { shown, _ -> (shown as? SemanticsNode)?.let { holder(it, SemanticsActions.SetText) } }.firstOrNull()
            ?: error("no field on screen shows \"$label\": ${texts(activity)}")

    /** Types [value] into the field of [activity]'s screen that shows [label] (its label, hint or text), then leaves it with the keyboard's action, as the user does. */
    fun type(activity: Activity, label: String, value: String) {
        val field = field(activity, label)
        field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        awaitIdle(Duration.ofMillis(200))
        field.config[SemanticsActions.OnImeAction].action!!()
        awaitIdle(Duration.ofMillis(300))
    }

    /**
     * Ana's seeded home address chosen as the address screens leave it: in LocationPreferences (the old
     * home's) and the address DataStore (the compose home's and the search's).
     */
    fun chooseAddress() {
        LocationPreferences.locationLatitude = -23.5649f
        LocationPreferences.locationLongitude = -46.6519f
        LocationPreferences.locationName = "Avenida Paulista, 1000"
        runBlocking {
            context.dataStore.updateData { AddressState(1, "Casa", -23.5649, -46.6519, "São Paulo", "SP", "Avenida Paulista, 1000", "HOME") }
        }
    }

}

/** Orders: an order placed with the server as a user's earlier checkout left it, and the order screen as a user opens it. */
object OrderRun {
    /**
     * The realtime tracking stand-in beside the stub server, its test certificate trusted as a device's would be, the
     * app's realtime setting (BaseUrlPreferences.realtimeUrl) pointed at it.
     */
    val realtime: stubs.realtime.RealtimeServer by lazy {
        System.setProperty("javax.net.ssl.trustStore", stubs.realtime.RealtimeServer.KEY_STORE.toString())
        System.setProperty("javax.net.ssl.trustStorePassword", stubs.realtime.RealtimeServer.KEY_STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        stubs.realtime.RealtimeServer.start(AppRun.server, 0).also { app.auth.support.BaseUrlPreferences.realtimeUrl = it.url() }
    }

    /** A call to the stub server as the user of [token]. */
    fun call(method: String, path: String, token: String, body: String? = null): String =
        (java.net.URL(AppRun.server.baseUrl() + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Content-Type", "application/json")
            if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
            inputStream.reader().readText()
        }

    /**
     * An order for [cart] (one pizza of the seeded pizzeria), delivered to the user's first address and paid by [payment]
     * (with [change] for cash): the server's listing of it.
     */
    fun placeOrder(
        token: String,
        payment: String = "MONEY",
        cart: String = """"company_uuid":"c-pizza","products":[{"id":101,"size_id":1011,"quantity":1,"items":[]}]""",
        change: Int = 0,
    ): com.google.gson.JsonObject {
        val placed = call(
            "POST", "checkout", token,
            """{$cart,"delivery_form":{"method":"DELIVERY","address_id":1},"payment_form":{"method":"$payment","change":$change}}""",
        )
        val id = com.google.gson.JsonParser.parseString(placed).asJsonObject["id"].asString
        return com.google.gson.JsonParser.parseString(call("GET", "users/me/orders", token)).asJsonArray
            .map { it.asJsonObject }.first { it["id"].asString == id }
    }

    /** The order screen as the user opens it: CoreActivity's orders tab, then a tap on the order listed as [label]. */
    fun openFromOrdersTab(label: String): br.com.jalvirel.gastro.modules.orders.ui.OrderActivity {
        val core = AppRun.start<br.com.jalvirel.gastro.modules.core.CoreActivity>(
            android.content.Intent(AppRun.context, br.com.jalvirel.gastro.modules.core.CoreActivity::class.java)
        )
        AppRun.awaitUntil("the tabs show") { AppRun.shows(core, "Orders") }
        AppRun.tap(core, "Orders")
        AppRun.awaitUntil("the orders tab lists $label") { AppRun.shows(core, label) }
        AppRun.tap(core, label)
        return AppRun.start(AppRun.awaitNextActivity(core))
    }
}
