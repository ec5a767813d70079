/*
 * Holds a fixed composable lambda that draws QuavoTorScreen at full size in its Waiting status
 * with both purchase and Pix details filled in. Its sample data matches the reminder preview, so
 * the two screens can be compared with the same inputs.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.pix.payment.UiPixInfo
import app.pix.payment.PurchaseInfo

// Preview content: waiting state with a sample Pix code.
internal val quavoTorWaitingWithPixInfoPreviewContent = composableLambdaInstance(
	key = 251250910,
	tracked = false,
	block = @Composable {
		// pixInfo repeats the reminder preview's values, the same cut-off Pix code and two
		// 300-second durations, and sits next to a food purchase from the sample store.
		QuavoTorScreen(
			modifier = Modifier.fillMaxSize(),
			state = QuavoTorState(
				status = QuavoTorState.QuavoTorStatus.Waiting(
					purchaseInfo = PurchaseInfo.Food(
						company = "Santa Maria Pizza Place",
					),
					pixInfo = UiPixInfo(
						"000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830\u2026",
						300.toDuration(DurationUnit.SECONDS),
						300.toDuration(DurationUnit.SECONDS),
					),
				),
			),
		)
	},
)
