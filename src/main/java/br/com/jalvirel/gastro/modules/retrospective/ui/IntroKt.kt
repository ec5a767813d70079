/*
 * Plays a full-screen Lottie animation, loaded from a file path or a raw resource, with a button
 * below it and a back-navigation top bar. Once playback passes 15%, a one-shot Animatable starts
 * moving from 0 to 1. That value widens the button, switches it visible and fades in its label.
 * Both callbacks default to no-ops.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits one second, then runs linearly over tween's default 300 ms. So the button finishes about
 * 1.3 s after playback crosses the threshold.
 */
internal val introSpec = tween<Float>(delayMillis = 1_000, easing = LinearEasing)

@Composable
fun Intro(
  modifier: Modifier = Modifier,
  animation: Animation,
  onButtonClick: () -> Unit = { },
  onBack: () -> Unit = { },
) {
  // The `when` picks the spec by Animation subtype and has no else branch.
  val composition by rememberLottieComposition(
    spec = when (animation) {
      is Animation.LottieFile -> LottieCompositionSpec.File(animation.filePath)
      is Animation.LottieResource -> LottieCompositionSpec.RawRes(animation.id)
    }
  )
  // Produces progress from 0 to 1. restartOnPlay = false keeps recompositions from sending
  // playback back to the start.
  val progress by animateLottieCompositionAsState(
    composition = composition,
    isPlaying = true,
    restartOnPlay = false,
  )

  // Remembered across recompositions so the reveal keeps its value. 0 means hidden and 1 means
  // fully shown.
  val buttonShown: Animatable<Float, AnimationVector1D> = remember { Animatable(initialValue = 0f) }
  val scope: CoroutineScope = rememberCoroutineScope()

  // Re-runs on every progress change, so it is cancelled and restarted each frame. The isRunning
  // check stops a second animateTo from starting while one is in flight.
  LaunchedEffect(key1 = buttonShown.isRunning, key2 = progress) {
    if (!buttonShown.isRunning && progress > 0.15f) {
      // Launched in the remembered scope rather than the effect's own coroutine. Otherwise the
      // next progress tick would cancel the reveal.
      scope.launch {
        buttonShown.animateTo(targetValue = 1f, animationSpec = introSpec)
      }
    }
  }

  Surface(modifier = modifier) {
    Box {
      LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
      )

      Column(
        modifier = Modifier
          .padding(horizontal = 40.dp, vertical = 98.dp)
          .align(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Takes the free space so the button sits at the bottom of the padded column.
        Spacer(modifier = Modifier.weight(1f))

        Button(
          onClick = onButtonClick,
          modifier = Modifier
            .alpha(if (buttonShown.value > 0.05) 1f else 0f)
            .scale(scaleX = buttonShown.value, scaleY = 1f)
            .padding(top = 48.dp),
          shape = CircleShape,
          colors = ButtonDefaults.buttonColors(
            backgroundColor = AppColors.getLightGreenColor(),
            contentColor = Color.White,
          ),
        ) {
          Text(
            text = stringResource(id = R.string.retrospective_intro_button),
            modifier = Modifier
              .alpha(buttonShown.value)
              .padding(horizontal = 16.dp),
            style = DMTheme.typography.button
              .copy(fontWeight = FontWeight.Bold),
          )
        }
      }
      // Declared last in the Box so it draws above the animation and the button.
      RetrospectiveTopBar(
        modifier = Modifier
          .fillMaxWidth()
          .align(Alignment.TopStart),
        onBackClick = onBack,
      )
    }
  }
}
