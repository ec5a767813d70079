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

class FloatingActionButtonHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HiltActionButtonLayout(context, attrs) {

    /**
     * Both must be assigned before setVisible or any click, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displayManager: FloatingCampaignButtonController
    lateinit var appMetricsTracker: AnalyticsTracker

    private var config by mutableStateOf<FloatingCampaignButtonConfig?>(null)
    private var buttonVisible by mutableStateOf(false)

    private val job = SupervisorJob()
    private val scope = MainScope()

    init {
        val height = dpToPx(FabPaddingBottom.value, resources)
        val width = dpToPx(FabPaddingEnd.value, resources)
        val composeView = ComposeView(context).apply {
            setContent {
                // Close calls dismiss before hiding, so isEnabled stays false for this manager. A
                // click opens only when the manager's current config has a deeplink; otherwise it
                // is just tracked.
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
                        displayManager.config?.deeplink?.let { context.openUrl(it) }
                    },
                )
            }
        }
        addView(composeView, FrameLayout.LayoutParams(width, height))
    }

    override fun onDetachedFromWindow() {
        // Once the job is cancelled, later setVisible(true) calls neither record the display nor
        // track the shown event.
        job.cancel()
        super.onDetachedFromWindow()
    }

    fun setVisible(value: Boolean) {
        // Every true call tracks a shown event, even though the timestamp is written only on the
        // first one.
        if (value) scope.launch(job) {
            displayManager.trackImpression()
            appMetricsTracker.trackEvent(FloatingActionButtonShowed(displayManager.config?.actionName))
        }

        // This is copied into Compose state so the image recomposes. It runs without waiting for
        // the launched work.
        config = displayManager.config
        buttonVisible = value
    }
}
