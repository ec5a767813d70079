package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Snackbar
import ui.widgets.SnackbarData

// Snackbar used by the reminder screen's snackbar host.
internal val quavoTorSnackbarContent = composableLambdaInstance(
	key = 1310518041,
	tracked = false,
	block = @Composable { data: SnackbarData ->
		Snackbar(snackbarData = data)
	},
)
