/*
 * Holds a fixed composable lambda that draws PixPaymentReminder over the whole available space
 * with sample data, so the reminder can be previewed without real payment input.
 */
package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.pix.payment.UiPixInfo

// Preview content: reminder with a sample Pix code.
internal val pixPaymentReminderPreviewContent = composableLambdaInstance(
	key = 591195659,
	tracked = false,
	block = @Composable {
		// The sample UiPixInfo takes a Pix code string that ends in an ellipsis and two durations
		// of 300 seconds each, so both duration slots show the same value; the title is the sample
		// store name.
		PixPaymentReminder(
			modifier = Modifier.fillMaxSize(),
			pixInfo = UiPixInfo(
				"000276089755623637.gov.bcb/pix2.2356.api.devellopers01011026830\u2026",
				300.toDuration(DurationUnit.SECONDS),
				300.toDuration(DurationUnit.SECONDS),
			),
			title = "Santa Maria Pizza Place",
		)
	},
)
