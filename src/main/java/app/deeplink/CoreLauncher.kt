/*
 * Builds the intent for CoreActivity and carries the chosen launch page as its numeric index in
 * START_PAGE.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher
import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher.LaunchPage

object CoreLauncher : MainScreenLauncher {

    override fun createIntent(context: Context, launchPage: LaunchPage, flags: Int?): Intent {
        return Intent(context, CoreActivity::class.java).apply {
            // A non-null value replaces the intent's flags outright, while null leaves them as
            // they are.
            flags?.let { setFlags(it) }
            putExtra("START_PAGE", launchPage.index())
        }
    }
}
