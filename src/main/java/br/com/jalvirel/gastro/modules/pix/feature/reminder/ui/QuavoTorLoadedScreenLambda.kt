/*
 * Holds a fixed composable lambda that draws QuavoTorScreen at full size in its Waiting status
 * with no Pix info, so that bare state can be previewed.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.pix.payment.PurchaseInfo

// Preview content: waiting state without Pix info.
internal val quavoTorWaitingPreviewContent = composableLambdaInstance(
	key = 854234443,
	tracked = false,
	block = @Composable {
		// Waiting is built from purchaseInfo alone here, unlike the other waiting preview, which
		// also passes a sample pixInfo.
		QuavoTorScreen(
			modifier = Modifier.fillMaxSize(),
			state = QuavoTorState(
				status = QuavoTorState.QuavoTorStatus.Waiting(
					purchaseInfo = PurchaseInfo.Food(
						company = "Santa Maria Pizza Place",
					),
				),
			),
		)
	},
)
