package preferences

/** Remembers whether the app has been launched before (DataStoreLaunchPreference). */
interface LaunchPreferences {
    /** True until [setFirstLaunch] stores false. */
    suspend fun isFirstLaunch(): Boolean

    suspend fun setFirstLaunch(isFirstLaunch: Boolean)
}
