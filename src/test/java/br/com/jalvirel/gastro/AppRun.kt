package br.com.jalvirel.gastro

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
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
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AppCompatActivity
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.AccessibilityAction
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

    /** The Compose texts under [root]. */
    fun composeTexts(root: android.view.View): List<String> = composeNodes(root).flatMap {
        it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { text -> text.text }
    }

    /** Taps the Compose node under [root] that shows [text], as a tap reaches its nearest clickable parent. */
    fun clickText(root: android.view.View, text: String) {
        var node: androidx.compose.ui.semantics.SemanticsNode? = composeNodes(root).first { node ->
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        while (node != null && !node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) node = node.parent
        checkNotNull(node) { "nothing clickable shows $text" }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        awaitIdle(Duration.ofMillis(300))
    }

    fun composeNodes(view: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> = when (view) {
        is androidx.compose.ui.platform.ViewRootForTest -> allNodes(view.semanticsOwner.unmergedRootSemanticsNode)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun allNodes(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
        listOf(node) + node.children.flatMap { allNodes(it) }

    /** The screen's roots a user sees: [activity]'s window, and the dialog shown over it. */
    private fun roots(activity: Activity) =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    /** The texts [activity]'s screen shows, Views and Compose alike. */
    fun texts(activity: Activity): List<String> = roots(activity).flatMap { textsIn(it) }

    fun textsIn(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> textsIn(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textsIn(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { textsIn(it) }

    /** Waits until [activity]'s screen shows [text]. */
    fun awaitText(activity: Activity, text: String) = try {
        awaitUntil("\"$text\"") { texts(activity).any { it.contains(text) } }
    } catch (e: IllegalStateException) {
        error("\"$text\" is not on ${activity.javaClass.simpleName}: ${texts(activity)}")
    }

    /** Taps what shows [text] on [activity]'s screen, as a user does: the View or Compose node that takes the click. */
    fun tap(activity: Activity, text: String) {
        check(roots(activity).any { tapIn(it, text) }) { "nothing to tap shows \"$text\": ${texts(activity)}" }
        awaitIdle(Duration.ofMillis(500))
    }

    private fun tapIn(view: View, text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is ViewRootForTest -> tapIn(view.semanticsOwner.unmergedRootSemanticsNode, text)
        view is TextView && view.text.toString() == text ->
            generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.performClick()
        view is ViewGroup -> (0 until view.childCount).any { tapIn(view.getChildAt(it), text) }
        else -> false
    }

    private fun tapIn(node: SemanticsNode, text: String): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
            val target = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            return target.config[SemanticsActions.OnClick].action!!.invoke()
        }
        return node.children.any { tapIn(it, text) }
    }

    // Compose screens as the user touches them: the semantics trees of every window on screen, the topmost first.

    /** The Compose nodes on screen, window by window (the topmost first), each with what it merges. */
    fun composeNodes(): List<SemanticsNode> = composeWindows().flatten()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun composeWindows(): List<List<SemanticsNode>> = WindowManagerGlobal.getInstance().windowViews.reversed()
        .map { window ->
            // Lays out what changed since the last frame, as drawing does (lazy lists place their items then).
            composeRoots(window).flatMap { it.measureAndLayoutForTest(); descendants(it.semanticsOwner.rootSemanticsNode) }
        }

    /** The texts a node shows (its text, field text and content description). */
    fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Whether any node on screen shows a text containing [text]. */
    fun shows(text: String) = composeNodes().any { node -> node.texts().any { it.contains(text) } }

    /** The innermost node of the topmost window that can do [action] and shows [text] in itself or below it. */
    fun <T : Function<Boolean>> composeNode(text: String, action: SemanticsPropertyKey<AccessibilityAction<T>>): SemanticsNode =
        composeWindows().firstNotNullOfOrNull { nodes ->
            nodes.lastOrNull { node -> action in node.config && descendants(node).any { child -> child.texts().any { it.contains(text) } } }
        } ?: error("no node on screen shows \"$text\" and can ${action.name}: ${composeNodes().flatMap { it.texts() }}")

    /** Taps the node that shows [text]. */
    fun tap(text: String) {
        composeNode(text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        awaitIdle(Duration.ofMillis(300))
    }

    /** Types [value] into the field that shows [label], then leaves it with the keyboard's action, as the user does. */
    fun type(label: String, value: String) {
        val field = composeNode(label, SemanticsActions.SetText)
        field.config[SemanticsActions.RequestFocus].action!!()
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        awaitIdle(Duration.ofMillis(200))
        field.config[SemanticsActions.OnImeAction].action!!()
        awaitIdle(Duration.ofMillis(300))
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest && view.activity()?.isFinishing == true -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.activity(): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun descendants(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { descendants(it) }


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

/** Orders: an order placed with the server as a user's earlier checkout left it, and the Compose screens a user taps. */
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

    /** The Compose nodes on [activity]'s screens, merged as a user sees them (each clickable with its texts). */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun nodes(activity: Activity): List<androidx.compose.ui.semantics.SemanticsNode> {
        fun views(view: android.view.View): List<android.view.View> =
            listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun all(node: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> =
            listOf(node) + node.children.flatMap { all(it) }
        return views(activity.window.decorView).filterIsInstance<androidx.compose.ui.platform.ViewRootForTest>()
            .onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun androidx.compose.ui.semantics.SemanticsNode.texts() =
        config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /** Whether a screen of [activity] shows a text holding [text]. */
    fun shows(activity: Activity, text: String) = nodes(activity).any { node -> node.texts().any { text in it } }

    /** The order screen as the user opens it: CoreActivity's orders tab, then a tap on the order listed as [label]. */
    fun openFromOrdersTab(label: String): br.com.jalvirel.gastro.modules.orders.ui.OrderActivity {
        val core = AppRun.start<br.com.jalvirel.gastro.modules.core.CoreActivity>(
            android.content.Intent(AppRun.context, br.com.jalvirel.gastro.modules.core.CoreActivity::class.java)
        )
        AppRun.awaitUntil("the tabs show") { shows(core, "Orders") }
        tap(core, "Orders")
        AppRun.awaitUntil("the orders tab lists $label") { shows(core, label) }
        tap(core, label)
        return AppRun.start(AppRun.awaitNextActivity(core))
    }

    /** Taps, as a user does, the shown Compose control whose texts hold [text], one that shows just [text] first (its semantics click action). */
    fun tap(activity: Activity, text: String) {
        val shown = nodes(activity).filter { node ->
            node.size.width > 0 && androidx.compose.ui.semantics.SemanticsActions.OnClick in node.config && node.texts().any { text in it }
        }
        val node = shown.firstOrNull { node -> text in node.texts() } ?: shown.first()
        node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
    }
}
