/*
 * Holds launch-time state: whether location was granted and an optional intent.
 */
package app.di

import android.content.Intent

data class LastLaunchInfo(
    val isLocationGranted: Boolean = false,
    val intent: Intent? = null
)
