/*
 * Renders SplashScreen at full width and wraps it in DMTheme, so themedSplashContent shows the
 * splash inside the app theme.
 */
package br.com.jalvirel.gastro.modules

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.splash.SplashScreen

internal val splashScreenContent: @Composable () -> Unit = {
    SplashScreen(
        modifier = Modifier
            .fillMaxWidth(),
    )
}

/**
 * The lambda itself is passed, not called, so DMTheme composes it inside its own content slot.
 */
internal val themedSplashContent = @Composable { DMTheme(content = splashScreenContent) }
