/*
 * Runs a fraud-detection capture session through the Behavior library. start starts capture,
 * creates a session id and sends device information for that id, and stop ends the capture and
 * clears the id. The id is kept in the companion object, so every instance in the process reads
 * and writes the same value.
 */
package welvalor

import android.util.Log
import fraud.FraudSession
import sale.clear.behavior.android.Behavior
import sale.clear.behavior.android.exceptions.CaptureWasStartedException
import sale.clear.behavior.android.exceptions.SessionIDAlreadyUsedException

class WelvaLorSession(private val behavior: Behavior) : FraudSession {
    companion object {
        /**
         * Shared by all instances. A session created later overwrites the id that an earlier one
         * stored.
         */
        private var sessionId: String? = null
    }

    override fun getSessionId(): String? {
        return sessionId
    }

    override fun start(): String? {
        return try {
            behavior.start()
            // The id is stored before device information is collected. If collecting then throws,
            // start returns null while getSessionId still returns the new id.
            sessionId = behavior.generateSessionID()

            behavior.collectDeviceInformation(sessionId)

            sessionId
        } catch (exception: CaptureWasStartedException) {
            Log.d(
                "WelvaLor",
                exception.message ?: "Uma captura foi inicializada e não foi encerrada ($sessionId)"
            )
            null
        } catch (exception: SessionIDAlreadyUsedException) {
            Log.d(
                "WelvaLor",
                exception.message ?: "O mesmo sessionId foi usado anteriormente. ($sessionId)"
            )
            null
        } catch (exception: Throwable) {
            Log.d(
                "WelvaLor",
                exception.message ?: "Falha ao iniciar seção. ($sessionId)"
            )
            null
        }
    }

    override fun stop() {
        // If behavior.stop throws, the exception goes to the caller and the stored id is not
        // cleared.
        behavior.stop()
        sessionId = null
    }
}
