/*
 * Shows a one-off snackbar on top of an Activity's existing layout. showSnackbar finds the
 * activity's content root, and addContentToView attaches a new ComposeView there that composes
 * SnackBarWrapper. The wrapper keeps its own SnackbarHostState and asks it to show the message
 * once. When that call returns, the wrapper removes its ComposeView from the parent again.
 * SnackbarImpl draws the bar, and both a tap on the bar and a tap on the action run the caller's
 * callback and then dismiss the snackbar.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ButtonDefaults
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarDuration
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHost
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.SnackbarHostState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.theme.DMTheme
import app.theme.ColorPalette

/**
 * Fixed height for the Surface in SnackbarImpl, which the weighted Row inside fills completely.
 */
private val snackbarHeight = 52.dp

@Composable
private fun SnackBarWrapper(
  group: ViewGroup? = null,
  view: ComposeView? = null,
  message: String,
  actionLabel: String?,
  duration: SnackbarDuration = SnackbarDuration.Short,
  onActionClick: () -> Unit = {},
) {
  // Remembered so that recompositions reuse the host state instead of losing the snackbar that is
  // showing.
  val snackbarHostState = remember { SnackbarHostState() }
  val isInspectionMode = LocalInspectionMode.current

  Box(
    modifier = Modifier.fillMaxSize()
  ) {
    // The paddings stack: bottom 56dp plus vertical 16dp places the bar 72dp above the bottom
    // edge, with 8dp on each side. Both click lambdas below call onActionClick, so a tap anywhere
    // on the bar fires the action, even when there is no action label.
    SnackbarHost(
      hostState = snackbarHostState,
      modifier = Modifier
        .align(Alignment.BottomCenter)
        .padding(bottom = 56.dp)
        .padding(horizontal = 8.dp, vertical = 16.dp)
    ) { data ->
      SnackbarImpl(
        message = data.message,
        actionLabel = data.actionLabel,
        onClick = {
          onActionClick()
          data.dismiss()
        },
        onActionClick = {
          onActionClick()
          data.dismiss()
        }
      )
    }
  }

  // Keyed on Unit, so the effect runs once for this wrapper. showSnackbar suspends until the
  // snackbar is dismissed or its duration ends.
  LaunchedEffect(Unit) {
    snackbarHostState.showSnackbar(message, actionLabel, duration)
    // Once the snackbar is gone, its host view is detached (not in previews).
    if (!isInspectionMode) {
      // group and view both default to null, in which case nothing is removed.
      group?.removeView(view)
    }
  }
}

@Composable
private fun SnackbarImpl(
  message: String,
  actionLabel: String? = null,
  onClick: () -> Unit = {},
  onActionClick: () -> Unit = {},
) {
  // The Surface is transparent; the visible background comes from the Row's shade2 background.
  Surface(
    modifier = Modifier.height(snackbarHeight),
    shape = RoundedCornerShape(4.dp),
    color = Color.Transparent,
    contentColor = DMTheme.colors.snackbarContent,
    onClick = onClick
  ) {
    Column {
      Row(
        modifier = Modifier
          .weight(1f)
          .fillMaxWidth()
          .background(ColorPalette.shade2)
          .padding(horizontal = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // weight(1f) gives the message all the space the action doesn't use, keeping the action at
        // the end. Text longer than two lines ends in an ellipsis.
        Text(
          modifier = Modifier.weight(1f),
          text = message,
          style = messageStyle,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2
        )

        // With no label no button is drawn, but a tap on the Surface still calls onActionClick.
        if (actionLabel != null) {
          ClickableText(
            onClick = onActionClick,
            colors = ButtonDefaults.buttonColors(contentColor = DMTheme.colors.snackbarContent),
            text = actionLabel,
            style = actionStyle
          )
        }
      }
    }
  }
}

/**
 * These getters read the theme during composition, so only composable code can use them.
 */
private val messageStyle: TextStyle
  @Composable get() = DMTheme.typography.messageStyle

private val actionStyle: TextStyle
  @Composable get() = DMTheme.typography.actionStyle

fun Activity.showSnackbar(
  message: String,
  actionLabel: String?,
  duration: SnackbarDuration,
  onActionClick: () -> Unit
) {
  // The content root holds the activity's layout. Each call adds one more overlay child, so calls
  // made close together stack.
  val fragmentContentView = findViewById<View>(android.R.id.content) as ViewGroup
  addContentToView(
    fragmentContentView,
    message,
    actionLabel,
    duration,
    onActionClick,
  )
}

private fun addContentToView(
  view: ViewGroup,
  message: String,
  actionLabel: String?,
  duration: SnackbarDuration,
  onActionClick: () -> Unit
) {
  val context = view.context
  // Each snackbar gets its own ComposeView, which is passed to the wrapper so that it can remove
  // itself.
  val newView = ComposeView(context)
  newView.setContent {
    SnackBarWrapper(
      group = view,
      view = newView,
      message = message,
      actionLabel = actionLabel,
      duration = duration,
      onActionClick = onActionClick
    )
  }
  // Added as the last child, so by default it draws above the existing content.
  view.addView(newView)
}
