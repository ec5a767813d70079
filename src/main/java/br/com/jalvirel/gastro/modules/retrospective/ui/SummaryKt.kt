/*
 * Shows a retrospective summary screen in two layers on one animated background. An ending
 * animation plays full-screen first; when it reaches its last frame, or its back button is tapped,
 * it fades out and a swipeable pager of summary animations fades in with a bottom bar. The
 * showBottom flag alone picks the layer, and the background color follows the pager's current
 * page. When showShareable is true, the current page is drawn again at its final frame inside a
 * screenshot box created with onShare and captured one second later.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.PageIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.rememberScreenshotBoxState
import com.airbnb.lottie.compose.LottieDynamicProperty
import kotlinx.coroutines.delay
import br.com.jalvirel.gastro.R
import com.airbnb.lottie.LottieProperty
import app.theme.DMTheme
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.model.KeyPath

@Composable
fun Summary(
  modifier: Modifier = Modifier,
  endingAnimation: Animation,
  summaries: List<Animation>,
  dynamicColor: Map<String, String> = emptyMap(),
  showShareable: Boolean = false,
  onBack: () -> Unit = {},
  onPageChanged: (Int) -> Unit = {},
  onShare: (Uri?) -> Unit = {},
  onSaved: (Int) -> Unit = {},
) {
  // Each dynamicColor entry sets the TEXT property of the layer at KeyPath(key) to its value, and
  // every animation here gets the same set. remember has no keys, so the map is read only on first
  // composition and later changes to it are not applied.
  val dynamicProperties =
    remember {
      LottieDynamicProperties(
        dynamicColor.map { (key, value) ->
          LottieDynamicProperty(
            LottieProperty.TEXT,
            KeyPath(key),
            value,
          )
        },
      )
    }

  val screenshotBoxState =
    rememberScreenshotBoxState(
      onShare,
    )

  val pagerState =
    rememberPagerState(
      pageCount = { summaries.size },
    )

  // mod keeps the index inside the color list: with four colors, page 5 uses index 1. The color
  // change is animated.
  val gradientBackground by
    animateColorAsState(
      targetValue = gradientColors[pagerState.currentPage.mod(gradientColors.size)],
      label = "background-color",
    )

  // Starts true, so the ending animation shows first. The two AnimatedVisibility blocks below use
  // opposite conditions, so only one layer is ever targeted as visible.
  var showBottom by remember { mutableStateOf(true) }

  Box(modifier = Modifier.background(gradientBackground)) {
    // Fades in with no exit transition, because showBottom only ever goes from true to false here.
    AnimatedVisibility(
      !showBottom,
      enter = fadeIn(),
      exit = ExitTransition.None,
    ) {
      Column(
        modifier = modifier,
      ) {
        RetrospectiveTopBar(
          modifier = Modifier.fillMaxWidth(),
          onBackClick = onBack,
        )

        BoxWithConstraints(
          modifier = Modifier.weight(1f).fillMaxWidth(),
        ) {
          // Matches the pager's 32.dp side padding: a 360.dp box gives 296.dp per page.
          val imageWidth = (maxWidth - (horizontalPadding * 2))

          Column(
            horizontalAlignment = Alignment.CenterHorizontally,
          ) {
            HorizontalPager(
              pagerState,
              modifier = Modifier.weight(1f).fillMaxWidth(),
              contentPadding = PaddingValues(horizontal = 32.dp),
              pageSpacing = 40.dp,
              verticalAlignment = Alignment.Bottom,
            ) { index ->
              RetroLottieAnimation(
                modifier = Modifier.width(imageWidth),
                contentScale = ContentScale.FillWidth,
                animation = summaries[index],
                dynamicProperties = dynamicProperties,
              )
            }

            PageIndicator(
              modifier = Modifier.padding(top = 8.dp),
              count = pagerState.pageCount,
              selectedIndex = pagerState.currentPage,
            )
          }

          // The same flag makes the bottom bar show a spinner and ignore share taps until it is
          // cleared.
          if (showShareable) {
            RetrospectiveScreenShotBox(screenshotBoxState) {
              // Progress 1.0f holds the animation on its last frame, so the capture shows the
              // finished summary, not a frame mid-playback.
              RetroLottieAnimation(
                modifier = Modifier.fillMaxSize(),
                animation = summaries[pagerState.currentPage],
                dynamicProperties = dynamicProperties,
                clipSpec = LottieClipSpec.Progress(1.0f),
              )
            }

            // Keyed on Unit, so it runs once each time this block enters composition. The
            // one-second delay gives the screenshot box time to draw before capture.
            LaunchedEffect(Unit) {
              delay(1000L)
              screenshotBoxState.capture()
            }
          }
        }

        // Both buttons report only the current page index. The Uri from a capture reaches onShare
        // only through screenshotBoxState.
        SummaryBottomBar(
          modifier = Modifier.fillMaxWidth(),
          isLoading = showShareable,
          onShare = { onPageChanged(pagerState.currentPage) },
          onDone = { onSaved(pagerState.currentPage) },
        )
      }
    }

    AnimatedVisibility(
      showBottom,
      enter = EnterTransition.None,
      exit = fadeOut(),
    ) {
      Box {
        // Playback stops when showBottom turns false, and the guard in onValueChange keeps a later
        // progress value from setting it back to true.
        RetroLottieAnimation(
          modifier = modifier,
          contentScale = ContentScale.Crop,
          animation = endingAnimation,
          dynamicProperties = dynamicProperties,
          isPlaying = showBottom,
          // Hides the ending animation once it has played through.
          onValueChange = { progress -> showBottom = showBottom && progress < 1f },
        )

        // The back button on this layer skips to the summary pager; it does not call onBack.
        RetrospectiveTopBar(
          modifier = Modifier.align(Alignment.TopCenter).fillMaxWidth(),
          onBackClick = {
            showBottom = false
          },
        )
      }
    }
  }
}

@Composable
private fun SummaryBottomBar(
  modifier: Modifier = Modifier,
  isLoading: Boolean = false,
  onShare: () -> Unit,
  onDone: () -> Unit,
) {
  // Starts false and is set true 100 ms after first composition (see the LaunchedEffect below), so
  // the fade and slide-in transition actually plays; starting true would show the bar without
  // animating.
  var visible by remember { mutableStateOf(false) }
  AnimatedVisibility(
    visible,
    modifier = modifier,
    enter = fadeIn() + slideInVertically { it },
    exit = fadeOut() + slideOutVertically { it },
  ) {
    RetrospectiveBottomBar(
      modifier = Modifier.fillMaxWidth(),
    ) {
      Column(
        modifier = Modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // While loading, the click is ignored but the button stays enabled, so it keeps its
        // primary colors behind the spinner. The Done button is disabled instead.
        TextButton(
          { if (isLoading.not()) onShare() },
          modifier = Modifier.padding(top = 28.dp).fillMaxWidth(),
          colors =
            ButtonDefaults.buttonColors(
              backgroundColor = DMTheme.colors.primary,
              contentColor = DMTheme.colors.onPrimary,
            ),
        ) {
          if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
          } else {
            Text(
              stringResource(R.string.share),
              modifier = Modifier.padding(start = 8.dp),
            )
          }
        }

        TextButton(
          onClick = onDone,
          enabled = isLoading.not(),
          modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
          colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
        ) { Text(text = "Pronto") }
      }
    }
  }

  LaunchedEffect(Unit) {
    delay(100L)
    visible = true
  }
}

private val horizontalPadding: Dp = 32.dp
/**
 * Cycled by page index: page i uses color i mod 4.
 */
private val gradientColors =
  listOf(
    Color(color = 0xFFC81414),
    Color(color = 0xFFF4562E),
    Color(color = 0xFFFF9100),
    Color(color = 0xFF000000),
  )
