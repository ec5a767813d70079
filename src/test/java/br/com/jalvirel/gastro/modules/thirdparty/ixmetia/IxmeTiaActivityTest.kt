/*
 * Turns on is_ixmetia_enabled through a temporary remote-config file, then follows a supermarket
 * deep link from RouterActivity through CoreActivity to IxmeTiaActivity. It then calls the app
 * over the MethodChannel of the cached engine "dm_flt", as the Flutter side would. Each call's
 * reply is recorded, and the test checks the analytics logs, the activity finishing and the
 * session's user id.
 */
package br.com.jalvirel.gastro.modules.thirdparty.ixmetia

import android.content.Intent
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import br.com.jalvirel.gastro.AppRun
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.RouterActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The supermarket, on with the is_ixmetia_enabled flag of this test's remote config. */
@RunWith(AndroidJUnit4::class)
class IxmeTiaActivityTest {
    companion object {
        @JvmStatic @BeforeClass
        fun supermarketOn() {
            val settings = File.createTempFile("remote-config", ".properties").apply { deleteOnExit() }
            settings.writeText("is_ixmetia_enabled=true\n")
            System.setProperty("remoteconfig.settings", settings.path)
        }
    }

    @Test
    fun theSupermarketLinkOpensItOnTheEngineStartedAtLaunchWithTheUsersSessionAndTheFlutterSidesCallsReachTheirHandlers() {
        AppRun.signIn()
        val router = AppRun.start<RouterActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("jalvirel://supermarket/detail?company_id=c-market"))
                .setClassName(AppRun.context, RouterActivity::class.java.name)
        )
        val core = AppRun.start<CoreActivity>(AppRun.awaitNextActivity(router))
        val market = AppRun.start<IxmeTiaActivity>(AppRun.awaitNextActivity(core))

        // The Flutter side calls the app on the channel of the engine the app started at launch.
        val channel = MethodChannel(FlutterEngineCache.getInstance().get("dm_flt")!!.dartExecutor, "br.com.ixmetia/dm")
        val replies = mutableListOf<Any?>()
        // Records each reply as one item: a null success becomes "ok", an error becomes its code,
        // and a missing handler becomes "none".
        val result = object : MethodChannel.Result {
            override fun success(result: Any?) { replies += result ?: "ok" }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies += errorCode }
            override fun notImplemented() { replies += "none" }
        }
        channel.invokeMethod("metrics", mapOf("event" to "cart_opened", "attributes" to mapOf("items" to 2)), result)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "ixmetia_cart_opened" in it.msg && "items=2" in it.msg })
        channel.invokeMethod("orderDetailBackClicked", null, result)
        assertTrue(market.isFinishing)
        // An unknown method is expected to answer with the error code invalid_method, not as not
        // implemented, so "none" must not appear.
        channel.invokeMethod("unknown", null, result)
        // The route and the session call carry the signed-in user's id, from the users/me the start loaded.
        channel.invokeMethod("session", null, result)
        // Replies come in call order: metrics, back, unknown, then session with the signed-in
        // user's id.
        assertEquals(listOf("ok", "ok", "invalid_method", mapOf("id" to "u-ana")), replies)
        assertTrue(ShadowLog.getLogs().any { "IxmeTia start route" in it.msg && "userId=u-ana" in it.msg })
    }
}
