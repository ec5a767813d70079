package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.time.Duration.Companion.hours

/**
 * Renaming this string would leave previously stored values unreadable.
 */
val lastSeenKey = longPreferencesKey("home_action_button_last_seen")

// Default interval between appearances of the action button, in seconds
val appearanceInterval = 2.hours.inWholeSeconds
