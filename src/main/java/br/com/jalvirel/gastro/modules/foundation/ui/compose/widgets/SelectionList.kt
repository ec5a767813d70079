/*
 * Renders a vertical list of options, each row a radio button or checkbox with a title, an
 * optional description and an optional trailing slot. The two public SelectionList overloads turn
 * their selection into a Collection and pass it to SelectionListImpl. SelectionListImpl lays the
 * rows out in a Column, and the private Compose function draws each row with ConstraintLayout.
 * Selection state lives with the caller: rows only read `selected` and report clicks through
 * `onClick`.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import ui.widgets.ContentAlpha
import ui.widgets.OptionItem
import app.theme.DMTheme

/**
 * Takes the selection as a collection, with `selectionType` choosing the control, and forwards
 * every argument unchanged.
 */
@Composable
fun <T> SelectionList(
    modifier: Modifier = Modifier,
    options: List<OptionItem<T>>,
    padding: PaddingValues = PaddingValues(
        16.dp,
        12.dp,
        16.dp,
        16.dp
    ),
    enabled: Boolean = true,
    selected: Collection<T> = emptyList(),
    content: (@Composable (T) -> Unit)? = null,
    selectionType: IntBounds = IntBounds.Single(),
    onClick: (OptionItem<T>) -> Unit = {},
    onLongClick: ((OptionItem<T>) -> Unit)? = null
) = SelectionListImpl(
    modifier = modifier,
    options = options,
    padding = padding,
    enabled = enabled,
    selected = selected,
    selectionType = selectionType,
    content = content,
    onClick = onClick,
    onLongClick = onLongClick
)

/**
 * Takes at most one selected value and always uses IntBounds.Single. A null `selected` becomes an
 * empty list, so no row is checked.
 */
@Composable
fun <T> SelectionList(
    modifier: Modifier = Modifier,
    options: List<OptionItem<T>>,
    padding: PaddingValues = PaddingValues(
        16.dp,
        12.dp,
        16.dp,
        16.dp
    ),
    enabled: Boolean = true,
    selected: T? = null,
    content: (@Composable (T) -> Unit)? = null,
    onClick: (OptionItem<T>) -> Unit = {},
    onLongClick: ((OptionItem<T>) -> Unit)? = null
) = SelectionList(
    modifier = modifier,
    options = options,
    padding = padding,
    enabled = enabled,
    selected = if (selected == null) emptyList() else listOf(selected),
    content = content,
    selectionType = IntBounds.Single(),
    onClick = onClick,
    onLongClick = onLongClick
)

/**
 * Holds the shared layout used by both overloads. A row is checked when
 * `selected.contains(option.value)` is true, so the match relies on the equality of `T`.
 */
@Composable
fun <T> SelectionListImpl(
    modifier: Modifier = Modifier,
    options: List<OptionItem<T>>,
    padding: PaddingValues = PaddingValues(
        16.dp,
        12.dp,
        16.dp,
        16.dp
    ),
    enabled: Boolean = true,
    selected: Collection<T> = emptyList(),
    selectionType: IntBounds,
    content: (@Composable (T) -> Unit)? = null,
    onClick: (OptionItem<T>) -> Unit = {},
    onLongClick: ((OptionItem<T>) -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Each option yields one row followed by one divider, so a divider also follows the last
        // row. An empty `options` list renders an empty Column.
        for (option: OptionItem<T> in options) {
            // A row is enabled only if both the list and the option are enabled. Callbacks are
            // bound to this option here, and a null `onLongClick` stays null rather than being
            // wrapped.
            Compose(
                option = option,
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth(),
                enabled = enabled && option.isEnabled,
                isChecked = selected.contains(option.value),
                content = content,
                selectionType = selectionType,
                onClick = { onClick(option) },
                onLongClick = onLongClick?.let { { it(option) } })

            Divider(
                Modifier.padding(start = 16.dp)
            )
        }
    }
}

@Composable
private fun <T> Compose(
    option: OptionItem<T>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isChecked: Boolean = true,
    selectionType: IntBounds = IntBounds.Single(),
    content: (@Composable (T) -> Unit)? = null,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null
) {
    // `selectable` comes before the caller's modifier, so the padding from SelectionListImpl lies
    // inside the clickable area and the whole padded row responds to taps. The semantics role is
    // RadioButton for every selection type.
    ConstraintLayout(
        modifier = Modifier.selectable(
            selected = isChecked,
            // A row with a long-click handler stays selectable even when disabled
            enabled = onLongClick?.let { true } ?: run { enabled },
            role = Role.RadioButton,
            onClick = onClick,
        ).then(modifier)
    ) {
        val (refControl, refTitle, refDescription, refBox) = createRefs()

        // IntBounds.Multiple draws a checkbox and IntBounds.Single draws a radio button. Any other
        // subtype draws no control, and the title still links to refControl.
        when (selectionType) {
            is IntBounds.Multiple -> {
                // `onCheckedChange` ignores the new checked value and calls `onClick`, so the
                // caller decides the next state from its own selection.
                Checkbox(
                    modifier = Modifier.constrainAs(refControl) {
                        // Centers the control on the title line rather than on the whole row, so
                        // it stays level with the title when a description adds height.
                        top.linkTo(refTitle.top)
                        bottom.linkTo(refTitle.bottom)
                        start.linkTo(parent.start)
                    },
                    checked = isChecked,
                    onCheckedChange = { onClick() },
                    enabled = enabled
                )
            }

            is IntBounds.Single -> {
                RadioButton(
                    modifier = Modifier.constrainAs(refControl) {
                        top.linkTo(refTitle.top)
                        bottom.linkTo(refTitle.bottom)
                        start.linkTo(parent.start)
                    },
                    selected = isChecked,
                    onClick = onClick,
                    enabled = enabled,
                    true
                )
            }

            else -> {}
        }

        // The title fills the space between the control and the trailing box. In the end link,
        // 8.dp is the margin and 0.dp the gone margin, so when the box is Gone the title reaches
        // the row's end with no gap.
        Text(
            text = option.title,
            modifier = Modifier.constrainAs(refTitle) {
                top.linkTo(parent.top)
                start.linkTo(refControl.end, margin = 8.dp)
                end.linkTo(refBox.start, 8.dp, 0.dp)
                width = Dimension.fillToConstraints
            },
            color = LocalContentColor.current.copy(
                alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
            ),
            style = DMTheme.typography.body1
        )

        // The description is added only when the option has one, and it sits 4.dp below the title,
        // aligned with the title's start.
        option.description?.let { description ->
            Text(
                text = description,
                modifier = Modifier.constrainAs(refDescription) {
                    top.linkTo(refTitle.bottom, margin = 4.dp)
                    start.linkTo(refTitle.start)
                    end.linkTo(refBox.start, 8.dp, 0.dp)
                    width = Dimension.fillToConstraints
                },
                style = DMTheme.typography.caption.copy(
                    color = DMTheme.colors.textSecondary.copy(
                        alpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
                    )
                )
            )
        }

        // The trailing box is centered vertically on the whole row. It is Gone when `content` is
        // null, which removes it from the layout.
        Box(
            modifier = Modifier.constrainAs(refBox) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.wrapContent
                visibility = if (content != null) Visibility.Visible else Visibility.Gone
            },
            propagateMinConstraints = false
        ) {

            // The slot receives the option's value, not the OptionItem.
            content?.invoke(option.value)
        }
    }
}
