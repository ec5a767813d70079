package app.deeplink

import br.com.jalvirel.gastro.modules.deeplink.MainScreenLauncher.LaunchPage

/**
 * Maps each launch page to the index that CoreLauncher stores as START_PAGE; note that Quaternary
 * maps to 1 and Secondary maps to 2.
 */
internal fun LaunchPage.index() = when(this) {
        LaunchPage.LaunchPageDefault -> 0
        LaunchPage.LaunchPageQuaternary -> 1
        LaunchPage.LaunchPageSecondary -> 2
        LaunchPage.LaunchPageTertiary -> 3
    }
