/*
 * Handles deep links whose host is "retro" by starting a new task that has the main screen at the
 * bottom and RetrospectiveActivity on top. It returns false to leave the link to other handlers.
 */
package br.com.jalvirel.gastro.modules.bridge.retrospective

import android.content.Context
import android.content.Intent
import android.net.Uri
import auth.AuthState
import br.com.jalvirel.gastro.modules.deeplink.DeepLinkHandler
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher

class RetrospectiveDeeplinkHandler(
    private val mainScreenLauncher: MainScreenLauncher,
    private val userSessionProvider: AuthState,
) : DeepLinkHandler {
    override suspend fun handle(context: Context, uri: Uri): Boolean {
        if (uri.host != "retro") return false
        // If guests are not allowed, the link is declined, not opened.
        if (!userSessionProvider.isGuestAllowed()) return false

        val retro = Intent(context, RetrospectiveActivity::class.java)

        val intent = mainScreenLauncher.createIntent(context).apply {
            // These flags clear the existing task, so pressing back from the retrospective leads
            // to a fresh main screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // startActivities stacks intents in array order, so the last one, retro, ends up on top.
        context.startActivities(arrayOf(intent, retro))

        return true
    }
}
