/*
 * Draws the submit button's label inside a row: a 32 dp progress spinner tinted with the theme's
 * onPrimary colour while the form state reports saving, and the submit text otherwise.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.card.adding.ui.AddCardFormState
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import androidx.compose.foundation.layout.RowScope
import resources.Strings
import app.theme.DMTheme

internal class AddCardFormButtonLabel(
	private val state: AddCardFormState,
) {

	@Composable
	fun RowScope.content() {
		// isSaving picks the branch each time content() composes, so the spinner and the text
		// never appear together.
		if (state.isSaving) {
			CircularProgressIndicator(
				modifier = Modifier.size(32.dp),
				color = DMTheme.colors.onPrimary,
			)
		} else {
			Text(text = stringResource(Strings.submitButtonLabel))
		}
	}
}
