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

    override fun openLogin() {
        Intent(activity, LoginActivity::class.java).let {
            activity?.startActivity(it)
        }
    }
}
