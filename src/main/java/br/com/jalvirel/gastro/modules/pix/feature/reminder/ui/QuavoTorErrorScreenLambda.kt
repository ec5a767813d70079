package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.pix.payment.PurchaseInfo
import ui.widgets.GeneralError

// Preview content: failure state.
internal val quavoTorFailurePreviewContent = composableLambdaInstance(
	key = -1648456705,
	tracked = false,
	block = @Composable {
		// Failure keeps the same purchaseInfo as the other states and adds a GeneralError whose
		// code is a sample string.
		QuavoTorScreen(
			modifier = Modifier.fillMaxSize(),
			state = QuavoTorState(
				status = QuavoTorState.QuavoTorStatus.Failure(
					purchaseInfo = PurchaseInfo.Food(
						company = "Santa Maria Pizza Place",
					),
					error = GeneralError(code = "some_error"),
				),
			),
		)
	},
)
