package br.com.jalvirel.gastro.modules.core

import android.app.Activity
import android.content.Intent
import br.com.jalvirel.gastro.modules.login.LoginActivity

class CoreNavigatorImpl(
    private var activity: Activity?,
) : CoreNavigator {
    /**
     * Drops the activity reference, so openLogin afterwards starts nothing.
     */
    override fun onDetached() {
        activity = null
    }

    // Nothing to do when the screen is ready or finishes; only the activity reference is held.
    override fun onReady() {}

    override fun finish() {}

    override fun openLogin() {
        activity?.let { current ->
            current.startActivity(Intent(current, LoginActivity::class.java))
        }
    }
}
