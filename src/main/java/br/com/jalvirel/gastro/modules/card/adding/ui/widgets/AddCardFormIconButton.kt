/*
 * Puts a default Close icon inside the project's IconButton and passes onClick through unchanged;
 * contentDescription is null, so the icon itself supplies no spoken label.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.IconButton

internal class AddCardFormIconButton(
	private val onClick: () -> Unit,
) {

	@Composable
	fun content() {
		IconButton(
			onClick = onClick,
			content = {
				Icon(
					imageVector = Icons.Default.Close,
					contentDescription = null,
				)
			},
		)
	}
}
