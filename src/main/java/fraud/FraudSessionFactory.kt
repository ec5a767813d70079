package fraud

import android.app.Activity

/**
 * Creates the fraud-analysis session for the screen that runs it.
 */
interface FraudSessionFactory {
    fun createSession(activity: Activity): FraudSession
}
