/*
 * Makes fraud sessions for an Activity. Each call gets a Behavior from the library with the
 * configured key and wraps it in a new WelvaLorSession, and all of those sessions share one stored
 * session id.
 */
package welvalor

import android.app.Activity
import fraud.FraudSession
import fraud.FraudSessionFactory
import sale.clear.behavior.android.Behavior

class WelvaLorSessionFactory(private val welvaLorKey: String) : FraudSessionFactory {
    override fun createSession(activity: Activity): FraudSession {
        val behavior = Behavior.getInstance(activity, welvaLorKey)

        return WelvaLorSession(behavior)
    }
}
