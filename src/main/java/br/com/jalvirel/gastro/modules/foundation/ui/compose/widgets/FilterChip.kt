package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.widgets.ChipColors
import ui.widgets.ChipDefaults

/**
 * A selectable chip of the filter screens. The label is given as [label] or as [content];
 * [elevation] is the border drawn around the chip (none when null).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    elevation: BorderStroke? = null,
    colors: ChipColors = ChipDefaults.filterChipColors(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    content: @Composable RowScope.() -> Unit = { label?.invoke() }
) {
    androidx.compose.material.FilterChip(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        border = elevation,
        colors = colors,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        content = content
    )
}
