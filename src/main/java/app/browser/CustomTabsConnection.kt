/*
 * Keeps one shared Custom Tabs client and session in static state under one lock. When the service
 * connects, it warms up the browser, stores the client and creates a session. launchUrl hints a
 * likely URL through that session, making one if needed. detachSession hands the session to the
 * caller and clears it, so a later call builds a new one.
 */
package app.browser

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

class CustomTabsConnection : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, newClient: CustomTabsClient) {
        newClient.warmup(0)
        // The client must be stored before createSession, because a session is only built from it;
        // until then launchUrl finds no session and skips the hint.
        client = newClient
        createSession()
    }

    override fun onServiceDisconnected(componentName: ComponentName) = Unit

    companion object {
        private var client: CustomTabsClient? = null
        private var session: CustomTabsSession? = null

        private val sessionLock = ReentrantLock()

        @JvmStatic
        fun detachSession(): CustomTabsSession? {
            sessionLock.lock()
            val detached = session
            session = null
            sessionLock.unlock()
            return detached
        }

        @JvmStatic
        fun launchUrl(url: Uri) {
            createSession()
            sessionLock.lock()
            session?.mayLaunchUrl(url, null, null)
            sessionLock.unlock()
        }

        private fun createSession() {
            sessionLock.lock()
            if (session == null) {
                session = client?.newSession(null)
            }
            sessionLock.unlock()
        }
    }
}
