package preferences

import android.content.Context

/** Remembers whether the app has been launched before. */
class LaunchPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** True until [setFirstLaunch] stores false. */
    fun isFirstLaunch(): Boolean = preferences.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(isFirstLaunch: Boolean) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, isFirstLaunch).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "launch_preferences"
        const val KEY_FIRST_LAUNCH = "is_first_launch"
    }
}
