package br.com.jalvirel.gastro.modules.pix.feature.reminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import androidx.compose.foundation.layout.RowScope
import br.com.jalvirel.gastro.R

// Label shown inside the reminder's text button.
internal val pixPaymentReminderTextButtonContent = composableLambdaInstance(
	key = -1112699247,
	tracked = false,
	block = @Composable { _: RowScope ->
		Text(text = stringResource(id = R.string.pix_label_dismiss_action))
	},
)
