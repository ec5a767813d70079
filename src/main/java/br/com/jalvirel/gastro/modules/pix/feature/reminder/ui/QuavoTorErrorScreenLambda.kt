package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.toText
import app.pix.payment.PurchaseInfo
import ui.widgets.GeneralError

// Preview content: failure state.
internal val quavoTorFailurePreviewContent = composableLambdaInstance(
	key = -1648456705,
	tracked = false,
	block = @Composable {
		// Failure keeps the same purchaseInfo as the other states and adds a GeneralError whose
		// code is a sample string converted with toText.
		QuavoTorScreen(
			modifier = Modifier.fillMaxSize(),
			state = QuavoTorState(
				status = QuavoTorState.Status.Failure(
					purchaseInfo = PurchaseInfo.Food(
						companyName = "Santa Maria Pizza Place",
					),
					error = GeneralError(code = "some_error".toText()),
				),
			),
		)
	},
)
