/*
 * Draws a vertical list of radio-style options. SelectionList walks the options in order and emits
 * either the caller's content or a default SelectionOption for each one, with an indented Divider
 * after every item. SelectionOption makes its whole row selectable with radio-button semantics. It
 * uses a ConstraintLayout to place a radio button, a title row with an optional tag chip, an
 * optional description, and an action label that appears only when the option is selected. Neither
 * function stores selection state: the caller passes selectedOption in and gets clicks back
 * through callbacks.
 */
package br.com.jalvirel.gastro.modules.checkout.ui.widgets.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentAlpha
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.RadioButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import ui.widgets.ContentAlpha
import app.ui.model.SelectableOption
import app.theme.DMTheme

/**
 * A vertical selection list component that renders one item per entry of [options], each followed by a [Divider].
 *
 * When [content] is provided it renders every option; otherwise a default [SelectionOption] is used.
 *
 * @param modifier Modifier for styling.
 * @param options A list of available options for selection, shown in the given order.
 * @param contentPadding The padding applied to each default option item.
 * @param enabled Controls whether the default option items are enabled. When `false`, they appear disabled and receive no clicks.
 * @param selectedOption The option shown as selected. If `null` no item is selected.
 * @param content A composable function emitting a single option's content, replacing the default item.
 * @param onItemSelected Called with the option whose default item was clicked.
 * @param onItemAction Called with the option whose default item's action was clicked.
 */
@Composable
fun <T> SelectionList(
    modifier: Modifier = Modifier,
    options: List<SelectableOption<T>>,
    contentPadding: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 12.dp,
        end = 16.dp,
        bottom = 16.dp
    ),
    enabled: Boolean = true,
    selectedOption: SelectableOption<T>? = null,
    content: (@Composable (SelectableOption<T>) -> Unit)? = null,
    onItemSelected: (SelectableOption<T>) -> Unit = {},
    onItemAction: (SelectableOption<T>) -> Unit = {}
) {
    // Items are emitted positionally without keys, so reordering options recomposes items by
    // index.
    Column(modifier = modifier) {
        for (option in options) {
            // With custom content, the list ignores contentPadding, enabled, selectedOption and
            // both callbacks, so content must handle selection and clicks itself.
            if (content != null) {
                content(option)
            } else {
                // An item is enabled only if both the list and the option allow it. For example,
                // enabled = true with option.isEnabled = false gives a disabled item. Selection is
                // tested with ==, so it follows SelectableOption's equals rather than instance
                // identity.
                SelectionOption(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxWidth(),
                    enabled = enabled && option.isEnabled,
                    selected = selectedOption == option,
                    option = option,
                    onClick = { onItemSelected(option) },
                    onActionClick = { onItemAction(option) }
                )
            }

            // A divider follows every item, including the last one.
            Divider(
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Note that selected defaults to true, so callers omitting it get a selected-looking row with its
 * action label visible.
 */
@Composable
fun <T> SelectionOption(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    option: SelectableOption<T>,
    onClick: () -> Unit,
    onActionClick: () -> Unit
) {
    // selectable is applied before the caller's modifier, so the caller's padding lies inside the
    // clickable area and the whole padded row responds to taps.
    val optionModifier = Modifier.selectable(
        selected = selected,
        enabled = enabled,
        role = Role.RadioButton,
        onClick = onClick
    ).then(modifier)

    ConstraintLayout(
        modifier = optionModifier
    ) {

        val (
            radioButton,
            title,
            description,
            actionLabel
        ) = createRefs()

        // The radio button is centred vertically on the title row and shares onClick, so tapping
        // it directly reports the same selection as tapping the row.
        RadioButton(
            modifier = Modifier.constrainAs(radioButton) {
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            true
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(radioButton.end, 8.dp)
                // The title ends 8dp before the action label. When the label is Gone, the 0dp gone
                // margin lets the title run up to the label's collapsed position.
                end.linkTo(actionLabel.start, 8.dp, 0.dp)
                // fillToConstraints stretches the title row across the space between the radio
                // button and the action label, so long titles are limited to that width.
                width = Dimension.fillToConstraints
            }
        ) {
            // The title uses the h6 style; the body1 style is used for the tag and description.
            val textStyle = DMTheme.typography.h6

            Text(
                text = option.title,
                color = LocalContentColor.current
                    .copy(
                        alpha = if (enabled) {
                            LocalContentAlpha.current
                        } else {
                            ContentAlpha.disabled
                        }
                    ),
                style = textStyle
            )

            // The tag chip is drawn only when the option has a tag. Its label is a string resource
            // id, and it has its own background tint and text colour.
            option.tag?.let {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .background(color = it.tint)
                        .padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = it.label),
                        style = DMTheme.typography.body1
                            .copy(color = it.content)
                    )
                }
            }
        }

        // Without a description nothing is drawn and the description reference stays
        // unconstrained, which leaves the layout of the other elements unaffected.
        option.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(title.bottom, margin = 4.dp)
                        start.linkTo(title.start)
                        // The description follows the same end rule as the title, so both texts
                        // wrap at the same edge.
                        end.linkTo(actionLabel.start, margin = 8.dp, goneMargin = 0.dp)
                        width = Dimension.fillToConstraints
                    },
                style = DMTheme.typography.body1
                    .copy(
                        color = DMTheme.colors.textSecondary
                            .copy(
                                alpha = if (enabled) {
                                    LocalContentAlpha.current
                                } else {
                                    ContentAlpha.disabled
                                }
                            )
                    )
            )
        }

        // The action label is always composed, with an empty string when selectedActionLabel is
        // null. Whether it is shown is decided only by the visibility constraint below.
        ClickableText(
            text = option.selectedActionLabel ?: "",
            onClick = onActionClick,
            modifier = Modifier.constrainAs(actionLabel) {
                top.linkTo(title.top)
                end.linkTo(parent.end)
                // The title's end and this start refer to each other, so the title and label share
                // the width while the label stays pinned to the parent's end.
                start.linkTo(title.end, 8.dp)
                bottom.linkTo(title.bottom)

                width = Dimension.wrapContent
                // Only the selected row shows its action label; unselected rows mark it Gone, so
                // it takes no space in the layout.
                visibility = if (selected) {
                    Visibility.Visible
                } else {
                    Visibility.Gone
                }
            },
            enabled = enabled
        )
    }
}
