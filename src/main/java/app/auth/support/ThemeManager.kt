/*
 * Picks color and style ids from remote-config boolean flags and records the last flag it read in
 * the shared darkThemeEnabled value. init must run first, because every color getter and
 * applyTheme reads the ConfigStore through the entry point on each call. The store blackout
 * members read is_store_blackout_enabled, while getBlackoutColor and applyTheme read
 * is_blackout_enabled. isDarkTheme therefore reflects whichever flag was read last.
 */
package app.auth.support

import android.app.Activity
import android.content.Context
import android.util.Log

import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig

import br.com.jalvirel.gastro.modules.company.CompanyActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity

import app.design.ColorIds
import app.design.StyleIds

import dagger.hilt.android.EntryPointAccessors

object ThemeManager {

    /**
     * Unset until init runs, and reading remoteConfig before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var entrypoint: RemoteConfigEntryPoint

    private var darkThemeEnabled: Boolean = false
    val isDarkTheme: Boolean get() = darkThemeEnabled

    fun init(context: Context) {
        entrypoint = EntryPointAccessors.fromApplication(context, RemoteConfigEntryPoint::class.java)
    }

    val storeBlackoutAltColor: Int get() {
        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean("is_store_blackout_enabled")
        Log.d("RemoteConfig", "isBlackFriday getColor $darkThemeEnabled")
        return if (darkThemeEnabled) ColorIds.white else ColorIds.secondary
    }

    val storeBlackoutTextColor: Int get() {
        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean("is_store_blackout_enabled")
        Log.d("RemoteConfig", "isBlackFriday getColor $darkThemeEnabled")
        return if (darkThemeEnabled) ColorIds.white else ColorIds.text
    }

    /**
     * The flag wins over white: with is_store_blackout_enabled true and white true, this returns
     * storeBlackout, not white.
     */
    fun storeBlackoutColorOrWhite(white: Boolean): Int {
        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean("is_store_blackout_enabled")
        Log.d("RemoteConfig", "isBlackFriday getColor $darkThemeEnabled")
        return when {
            darkThemeEnabled -> ColorIds.storeBlackout
            white -> ColorIds.white
            else -> ColorIds.primary
        }
    }

    /**
     * Here white is checked first, so white = true returns white even when is_blackout_enabled is
     * true.
     */
    fun getBlackoutColor(white: Boolean = false): Int {
        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean("is_blackout_enabled")
        Log.d("RemoteConfig", "isBlackFriday getColor $darkThemeEnabled")
        return when {
            white -> ColorIds.white
            darkThemeEnabled -> ColorIds.blackout
            else -> ColorIds.primary
        }
    }

    val storeBlackoutColor: Int get() {
        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean("is_store_blackout_enabled")
        Log.d("RemoteConfig", "isBlackFriday getColor $darkThemeEnabled")
        return if (darkThemeEnabled) ColorIds.storeBlackoutAccent else ColorIds.primary
    }

    /**
     * Sets the ThemePreferences flag for CoreActivity or CompanyActivity and clears both for any
     * other activity, then applies the dark or light style. enableDarkTheme forces dark even when
     * the flag is false. Call it before the activity's views are created, or setTheme has no
     * effect on them.
     */
    fun Activity.applyTheme(enableDarkTheme: Boolean = false) {
        ThemePreferences.isDarkThemeCore2 = this is CoreActivity
        ThemePreferences.isDarkThemeCompany2 = this is CompanyActivity

        darkThemeEnabled = remoteConfig.toBooleanConfig().getBoolean(
            "is_blackout_enabled"
        ) || enableDarkTheme
        val styleRes = if (darkThemeEnabled) StyleIds.dark else StyleIds.light
        setTheme(styleRes)
    }

    val defaultColor: Int get() = ColorIds.base

    private val remoteConfig: ConfigStore
        get() = entrypoint.getRemoteConfig()
}
