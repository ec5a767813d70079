/*
 * Hosts a Compose floating campaign button inside an Android view and connects it to a display
 * controller and analytics. Callers inject displayManager and appMetricsTracker, then call
 * setVisible. That call copies the controller's config into Compose state and changes visibility;
 * when showing, it also records an impression and a shown event in a coroutine. ActionButton draws
 * the remote image and a close icon and reports clicks back through lambdas; the close path
 * dismisses the controller and hides the button. dpToPx turns the fixed dp sizes into pixel layout
 * params for the hosted view.
 */
package br.com.jalvirel.gastro.modules.bridge.home.actionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.analytics.floatingbutton.FloatingActionButtonClicked
import app.analytics.floatingbutton.FloatingActionButtonCloseClicked
import app.analytics.floatingbutton.FloatingActionButtonShowed
import app.analytics3.AnalyticsTracker
import app.util.openUrl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.compose.foundation.shape.CircleShape
import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.DMTheme
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import coil.compose.AsyncImage
import br.com.jalvirel.gastro.R
import app.theme.ColorPalette

class FloatingActionButtonHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HiltActionButtonLayout(context, attrs) {

    /**
     * Both lateinit fields must be assigned before setVisible or any click, because those paths
     * read them and would throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var displayManager: FloatingCampaignButtonController
    lateinit var appMetricsTracker: AnalyticsTracker

    /**
     * Compose state, so writing it in setVisible recomposes the ComposeView with the new image URL
     * and visibility.
     */
    private var config by mutableStateOf<FloatingCampaignButtonConfig?>(null)
    private var buttonVisible by mutableStateOf(false)

    /**
     * Launches pass this job as their context, which replaces the MainScope job, so cancelling it
     * in onDetachedFromWindow stops pending impression work; a cancelled job stays cancelled, so
     * coroutines launched with it afterwards do not run their bodies.
     */
    private val job = SupervisorJob()
    private val scope = MainScope()

    init {
        // Height comes from the bottom total and width from the end total: at density 2.0, 100 dp
        // becomes 200 px and 94 dp becomes 188 px.
        val height = dpToPx(FabPaddingBottom.value, resources)
        val width = dpToPx(FabPaddingEnd.value, resources)
        val composeView = ComposeView(context).apply {
            setContent {
                // The close callback dismisses the controller before hiding. The image callback
                // opens the controller's current deeplink only when it is non-empty, while both
                // analytics events use the config copied in setVisible.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            end = 26.dp,
                            bottom = 32.dp,
                        ),
                    config?.imageUrl,
                    buttonVisible,
                    onCloseClick = {
                        appMetricsTracker.trackEvent(FloatingActionButtonCloseClicked(config?.actionName))
                        displayManager.dismiss()
                        setVisible(false)
                    },
                    onImageClick = {
                        appMetricsTracker.trackEvent(FloatingActionButtonClicked(config?.actionName))
                        displayManager.config?.deeplink?.takeIf { it.isNotEmpty() }?.let { context.openUrl(it) }
                    },
                )
            }
        }
        addView(composeView, FrameLayout.LayoutParams(width, height))
    }

    override fun onDetachedFromWindow() {
        job.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * For true, tracking runs asynchronously on the main thread while config and visibility update
     * immediately; false only hides, through a 1000 ms fade-out.
     */
    fun setVisible(value: Boolean) {
        if (value) scope.launch(job) {
            displayManager.trackImpression()
            appMetricsTracker.trackEvent(FloatingActionButtonShowed(displayManager.config?.actionName))
        }

        // Copied here rather than read during composition, so the UI changes only when setVisible
        // is called.
        config = displayManager.config
        buttonVisible = value
    }
}

/**
 * Each container total adds FabSize to one padding: 68 + 32 = 100 dp high and 68 + 26 = 94 dp
 * wide, matching the end and bottom padding passed to ActionButton.
 */
val FabSize = 68.dp
val FabPaddingBottom = FabSize + 32.dp
val FabPaddingEnd = FabSize + 26.dp
private val FabSmallSize = 50.dp

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    visible: Boolean,
    onCloseClick: () -> Unit = {},
    onImageClick: () -> Unit = {}
) {
    // Content scale is switched once the remote image has loaded successfully
    var newScale by remember { mutableStateOf(ContentScale.Fit) }

    DMTheme {
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(animationSpec = tween(1000)),
            exit = fadeOut(animationSpec = tween(1000))
        ) {
            Box(
                modifier = modifier
                    .then(Modifier.padding(2.dp).size(FabSize)),
                propagateMinConstraints = false,
                contentAlignment = Alignment.TopStart
            ) {

                Surface(
                    shape = CircleShape,
                    border = BorderStroke(1.dp, ColorPalette.shade3),
                    elevation = 6.dp,
                    onClick = onImageClick
                ) {
                    // Until a load succeeds the image uses Fit, so the placeholder shown while
                    // loading, on error or for a null URL is not cropped; onSuccess switches to
                    // Crop so the loaded image fills the circle.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = stringResource(R.string.home_floating_button),
                        modifier = Modifier.size(FabSize).clip(CircleShape),
                        placeholder = painterResource(R.drawable.placeholder_card),
                        error = painterResource(R.drawable.placeholder_card),
                        fallback = painterResource(R.drawable.placeholder_card),
                        onSuccess = { newScale = ContentScale.Crop },
                        contentScale = newScale,
                    )
                }

                // Aligned to the top end of the Box, drawn over the image; ripple(false) gives an
                // unbounded ripple on the 16 dp icon.
                Image(
                    painter = painterResource(R.drawable.ic_vector_close_courier_details),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = remember { ripple(false) },
                            onClick = onCloseClick
                        )
                )
            }
        }
    }

}

/**
 * toInt truncates the fraction, so 94 dp at density 2.625 is 246.75 and becomes 246 px.
 */
private fun dpToPx(dp: Float, resources: Resources) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
