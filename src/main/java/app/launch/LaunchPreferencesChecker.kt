package app.launch

import br.com.jalvirel.gastro.modules.core.SuspendBooleanChecker
import preferences.LaunchPreferences

/** Checks whether this is the app's first launch. */
class LaunchPreferencesChecker(private val launchPreferences: LaunchPreferences) : SuspendBooleanChecker {
    override suspend fun check(): Boolean = launchPreferences.isFirstLaunch()
}
