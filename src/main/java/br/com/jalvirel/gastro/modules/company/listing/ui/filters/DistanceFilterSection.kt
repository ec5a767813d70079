/*
 * Renders the distance filter as a section whose header shows a title and the current distance
 * label, and whose body is a stepped slider running from 5 up to the filter's maximum kilometers.
 * Slider moves go straight to onValueChange, so the caller has to pass the new value back through
 * distance for the thumb and label to update.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.jalvirel.gastro.modules.company.listing.ui.FilterSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Slider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import app.layout.DistanceFilter
import app.company.listing.ThemeStyleIds
import app.theme.DMTheme

@Composable
internal fun DistanceFilterSection(
    modifier: Modifier = Modifier,
    distance: DistanceFilter = DistanceFilter(),
    onValueChange: (Float) -> Unit = {}
) {
    // One slider step every 5 units, starting at 5
    val steps = remember(distance.maxDistanceInKilometers) { derivedStateOf { (distance.maxDistanceInKilometers * .2f).toInt() - 2 } }
    // Both derived values are recreated only when the maximum changes. For a maximum of 50, steps
    // is 50 * 0.2 - 2 = 8 inner stops, so 5..50 splits into 9 intervals of 5: 5, 10, ..., 50.
    val range = remember(distance.maxDistanceInKilometers) { derivedStateOf { 5f..distance.maxDistanceInKilometers } }

    FilterSection(
        modifier = modifier,
        header = {
            Text(stringResource(ThemeStyleIds.style16))
            Spacer(Modifier.weight(1f))
            Text(distance.getDisplayLabel(), color = DMTheme.colors.textSecondary)
        },
        content = {
            val innerModifier = Modifier.fillMaxWidth().padding(it)
            Slider(
                modifier = innerModifier,
                value = distance.distanceInKilometers,
                onValueChange = onValueChange,
                valueRange = range.value,
                steps = steps.value
            )
        }
    )
}
