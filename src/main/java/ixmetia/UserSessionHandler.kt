/*
 * Answers a channel call with the current session as a map, or null when there is none.
 */
package ixmetia

import app.timing2.EventListener
import auth.AuthState
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMethodHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class UserSessionHandler(
    private val logger: EventListener,
    private val userSessionProvider: AuthState,
) : IxmeTiaMethodHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // A failure while reading the session counts as no session, so the caller gets null
        // instead of an error.
        val userSession = kotlin.runCatching { userSessionProvider.redirectTarget }.getOrNull()

        val userSessionData = userSession?.toMap()
        logger.onEvent("ixmetia response: $userSessionData")

        result.success(userSessionData)
    }
}
