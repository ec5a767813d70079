/*
 * Renders a sort-options section in which the caller owns the selection. SortFilterSection wraps a
 * FilterSection with a localized header and stacks one SortFilterOption row per entry of
 * sortFilter.options in a column, passing each row the padding that FilterSection supplies. A row
 * counts as selected when it equals sortFilter.selected, and a tap hands its option to
 * onOptionSelected. No selection state is kept here, so the highlight moves only after the caller
 * recomposes with a new SortFilter.
 */
package br.com.jalvirel.gastro.modules.company.listing.ui.filters

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.modules.company.listing.ui.SortFilter
import br.com.jalvirel.gastro.modules.company.listing.ui.FilterSection
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Draws one tappable row: a circular icon badge followed by the option's title, where only the
 * badge reflects the selected state.
 */
@Composable
private fun SortFilterOption(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    onOptionSelected: (SortFilter.SortOption) -> Unit = {},
    option: SortFilter.SortOption,
    selected: Boolean
) {
    // animateColorAsState fades the badge between the theme primary and an accent tint whenever
    // selected flips, rather than switching instantly.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) DMTheme.colors.primary else ColorPalette.AccentColors.tint4,
        label = "background-check"
    )
    val iconColor by animateColorAsState(
        targetValue = if (selected) DMTheme.colors.onPrimary else ColorPalette.NeutralColors.hue6,
        label = "icon-check"
    )

    // The 48dp minimum height keeps each row a usable touch target even when the padding and
    // content are small, and the whole surface reports the tap.
    Surface(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp),
        onClick = { onOptionSelected(option) }
    ) {
        Box(contentAlignment = Alignment.CenterStart) {
            Row(
                modifier = Modifier.padding(paddingValues),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clipping before background confines the fill to the circle; with the icon's 6dp
                // padding around an 18dp size, the badge is 30dp across.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color = backgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier
                            .padding(6.dp)
                            .size(18.dp),
                        tint = iconColor,
                        painter = painterResource(id = option.getAnalyticsId())
                    )
                }
                // The title keeps one fixed color in both states, leaving the badge as the only
                // selection cue.
                Text(
                    text = option.getTitle(),
                    style = DMTheme.typography.body1,
                    color = ColorPalette.NeutralColors.hue6
                )
            }
        }
    }
}

@Composable
fun SortFilterSection(
    modifier: Modifier = Modifier,
    sortFilter: SortFilter = SortFilter(),
    onOptionSelected: (SortFilter.SortOption) -> Unit = {}
) {
    FilterSection(
        modifier = modifier,
        header = { Text(text = stringResource(id = R.string.sort_filter_title)) }
    ) { paddingValues ->
        Column {
            // Selection is matched by equality, so no row lights up when selected equals none of
            // the options, and every option equal to it lights up if duplicates exist.
            sortFilter.options.forEach {
                SortFilterOption(
                    modifier = Modifier.fillMaxWidth(),
                    paddingValues = paddingValues,
                    option = it,
                    onOptionSelected = onOptionSelected,
                    selected = sortFilter.selected == it
                )
            }
        }
    }
}
