/*
 * Provides reusable Composable lambdas for the search address field: a placeholder row and two
 * previews. The placeholder lays a search icon and a label in one row, and both take their colour
 * from the same textStyle so they always match. The surface preview reuses the plain preview
 * lambda as its content instead of building a second copy.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import br.com.jalvirel.gastro.R

import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.Icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text

internal class SearchAddressSingletons {

    companion object {

        val searchAddressPlaceholder = @Composable {
            // Padding comes before fillMaxWidth, so the 12.dp and 8.dp insets surround the row
            // while it still spans the whole width.
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tinting with textStyle.color keeps the icon the same colour as the label beside
                // it.
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Filled.Search,
                    tint = textStyle.color,
                )
                // weight(1F) lets the label take whatever width is left after the 24.dp icon and
                // the 8.dp spacing.
                Text(
                    modifier = Modifier.weight(1F),
                    text = stringResource(id = R.string.search_address_label),
                    style = textStyle,
                )
            }
        }

        val searchAddressPreview = @Composable {
            // fillMaxWidth comes first, so the 16.dp padding insets the field inside the full
            // width.
            SearchAddress(modifier = Modifier.fillMaxWidth().padding(16.dp))
        }

        val searchAddressSurfacePreview = @Composable {
            Surface(content = searchAddressPreview)
        }
    }
}
