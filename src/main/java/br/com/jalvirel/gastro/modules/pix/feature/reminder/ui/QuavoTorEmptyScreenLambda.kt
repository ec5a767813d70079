/*
 * Holds a fixed composable lambda that draws QuavoTorScreen at full size in its Done status, so
 * that state can be previewed with sample data.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.pix.payment.PurchaseInfo

// Preview content: done state.
internal val quavoTorDonePreviewContent = composableLambdaInstance(
	key = 868718437,
	tracked = false,
	block = @Composable {
		// The Done status here gets only purchaseInfo, a food purchase from the sample store, so
		// neither a Pix code nor an error is shown.
		QuavoTorScreen(
			modifier = Modifier.fillMaxSize(),
			state = QuavoTorState(
				status = QuavoTorState.QuavoTorStatus.Done(
					purchaseInfo = PurchaseInfo.Food(
						company = "Santa Maria Pizza Place",
					),
				),
			),
		)
	},
)
