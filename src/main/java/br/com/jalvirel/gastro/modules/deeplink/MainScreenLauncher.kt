/*
 * Builds the intent that opens the main screen. Callers choose one of four fixed pages, with the
 * first as the default, and may pass intent flags.
 */
package br.com.jalvirel.gastro.modules.deeplink

import android.content.Context
import android.content.Intent

interface MainScreenLauncher {

  fun createIntent(
    context: Context,
    launchPage: LaunchPage = LaunchPage.LaunchPageDefault, flags: Int? = null
  ): Intent

  sealed interface LaunchPage {
    object LaunchPageDefault : LaunchPage

    object LaunchPageSecondary : LaunchPage

    object LaunchPageTertiary : LaunchPage

    object LaunchPageQuaternary : LaunchPage
  }
}
