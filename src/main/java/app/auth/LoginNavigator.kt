/*
 * Opens the login screen. startLogin builds its intent through createLoginIntent and starts it on
 * the given context, so both entry points send LoginActivity the same extras.
 */
package app.auth

import android.content.Context
import android.content.Intent
import auth.LoginLauncher
import br.com.jalvirel.gastro.modules.auth.RedirectMode
import br.com.jalvirel.gastro.modules.login.LoginActivity

class LoginNavigator : LoginLauncher {

    override fun startLogin(
        context: Context,
        guestAllowed: Boolean,
        redirectMode: RedirectMode
    ) {
        val intent = createLoginIntent(context, guestAllowed, redirectMode)
        context.startActivity(intent)
    }

    override fun createLoginIntent(
        context: Context,
        guestAllowed: Boolean,
        redirectMode: RedirectMode
    ): Intent {
        return Intent(context, LoginActivity::class.java).apply {
            // Guest login is always disabled, whatever guestAllowed says
            putExtra("GUEST_LOGIN_ALLOWED", false)
            // The mode is sent as its enum constant name, so the receiving screen must read a
            // string and map it back by name.
            putExtra("redirectMode",redirectMode.name)
        }
    }
}
