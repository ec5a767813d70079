/*
 * Hosts the splash. It collects SplashViewModel's state with lifecycle awareness, animates the
 * background toward the state's color, and passes the state to SplashContent, forwarding animation
 * completion to the view model. When the state carries a navigation event, EventEffect opens
 * LoginActivity or CoreActivity, and clearNavigation is passed as its consumed callback.
 */
package br.com.jalvirel.gastro.modules.splash

import android.content.Intent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.util2.findActivity
import br.com.jalvirel.gastro.modules.core.CoreActivity
import br.com.jalvirel.gastro.modules.foundation.ui.state.EventEffect
import br.com.jalvirel.gastro.modules.login.LoginActivity

@Composable
fun SplashScreen(modifier: Modifier = Modifier, model: SplashViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Color changes in the state fade in rather than switch at once.
    val backgroundColor by animateColorAsState(uiState.backgroundColor, label = "splash-color")

    SplashContent(
        modifier = modifier.background(backgroundColor),
        state = uiState,
        onAnimationComplete = { model.splashAnimationComplete() },
    )

    EventEffect(
        event = uiState.eventState,
        onConsumed = model::clearNavigation,
    ) { eventState ->
        val intent = when (eventState) {
            SplashState.SplashEvent.LaunchLogin -> {
                Intent(context, LoginActivity::class.java)
            }

            SplashState.SplashEvent.LaunchCore -> {
                Intent(context, CoreActivity::class.java)
            }
        }
        // The hosting activity is finished after the next one starts, which takes the splash off
        // the back stack. If findActivity returns null, nothing is finished.
        context.startActivity(intent)
        context.findActivity()?.finish()
    }
}
