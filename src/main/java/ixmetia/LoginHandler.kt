/*
 * Opens the login screen when a channel call arrives and answers that call with session data once
 * the login activity returns. `register` must run first, because `onMethodCall` launches through
 * the launcher it creates. The call's result is kept in `pendingResult` between the launch and the
 * activity-result callback, which reads the current session and replies.
 */
package ixmetia

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.timing2.EventListener
import auth.AuthState
import auth.LoginLauncher
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaActivity
import br.com.jalvirel.gastro.modules.thirdparty.ixmetia.IxmeTiaMethodHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class LoginHandler(
    private val context: Context,
    private val logger: EventListener,
    private val loginLauncher: LoginLauncher,
    private val userSessionProvider: AuthState,
) : IxmeTiaMethodHandler {

    /**
     * Assigned only in `register`. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var registerForActivityResult: ActivityResultLauncher<Intent>
    /**
     * Overwritten on each call, so only the latest caller receives the login result.
     */
    private var pendingResult: MethodChannel.Result? = null

    private fun notifyLoginResult() {
        // Null when `redirectTarget` is null, and the caller then receives null.
        val userSessionData = userSessionProvider.redirectTarget?.toMap()

        logger.onEvent("ixmetia login result $userSessionData")
        pendingResult?.success(userSessionData)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        pendingResult = result

        logger.onEvent("ixmetia login launched $this")
        // Login returns here (no redirect) and guests are not accepted.
        loginLauncher
            .createLoginIntent(
                context = context,
                guestAllowed = false,
                redirectMode = RedirectMode.NoRedirect,
            )
            .let(registerForActivityResult::launch)
    }

    fun register(activity: IxmeTiaActivity) {
        logger.onEvent("ixmetia login callback registered $this")

        // The callback ignores the result code, so a cancelled login is also answered, with
        // whatever session is current.
        registerForActivityResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            notifyLoginResult()
        }
    }
}
