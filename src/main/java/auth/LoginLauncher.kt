/*
 * Declares how login starts: launched directly from a Context, or returned as an Intent for the
 * caller to start.
 */
package auth

import android.content.Context
import android.content.Intent
import br.com.jalvirel.gastro.modules.auth.RedirectMode

interface LoginLauncher {
    fun startLogin(context: Context, guestAllowed: Boolean, redirectMode: RedirectMode)
    fun createLoginIntent(context: Context, guestAllowed: Boolean, redirectMode: RedirectMode): Intent
}
