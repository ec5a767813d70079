/*
 * Builds a profile screen in Compose as a single lazy list, drawing everything from a ProfileState
 * and a few callbacks, with no state of its own. ProfileScreen lays out the list items and, for
 * each menu section, calls ProfileMenuItem. ProfileMenuItem draws the section title through
 * ProfileMenuHeader and then one ProfileMenuOption row per entry. A tap on a row sends that entry
 * back up to the caller through onItemSelected.
 */
package br.com.jalvirel.gastro.modules.profile.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import profile.menu.ProfileMenu.Item as MenuEntry
import profile.menu.ProfileMenu.Section as MenuSection
import profile.state.ProfileState
import app.theme.DMTheme
import app.theme.ColorPalette
import app.legacy.DrawableIds

/**
 * Every callback defaults to a no-op, so callers can leave out any of them. The header slot is
 * composed only when the call-to-action flag in the state is set.
 */
@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    state: ProfileState,
    onBackClick: () -> Unit = { /* no-op */ },
    header: @Composable (modifier: Modifier) -> Unit = { /* no-op */ },
    onItemSelected: (item: MenuEntry) -> Unit = { /* no-op */ }

) {
    // Items appear in a fixed order: the profile header first, then the optional header slot, then
    // one item per menu section, then a trailing header with empty text.
    LazyColumn(modifier = modifier) {
        item {
            profileHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp),
                userName = state.userName,
                isMemberGetMemberCallToActionVisible = state.isLoadingMenu,
                onClick = onBackClick
            )
        }
        if (state.isMemberGetMemberCallToActionVisible) {
            item {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                ) {
                    // The Box stacks its children, and the two dividers are declared after the
                    // slot, so they are drawn over the slot's top and bottom edges.
                    Box(contentAlignment = Alignment.TopStart) {
                        header(Modifier.fillMaxWidth())
                        Divider(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .fillMaxWidth(),
                            color = ColorPalette.shade5
                        )
                        Divider(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            color = ColorPalette.shade5
                        )
                    }
                }
            }
        }
        // Each map entry becomes one lazy item that holds a whole section, so the map's iteration
        // order sets the section order. An empty map leaves only the first and last items.
        state.menuItems.forEach { entry ->
            item {
                ProfileMenuItem(category = entry.key, items = entry.value,
                    onItemSelected = onItemSelected)
            }
        }
        item {
            // Renders the last item
            ProfileMenuHeader(text = "")
        }
    }
}

/**
 * Starts from subtitle1 and overrides only the colour. The modifier passes straight through, so
 * each caller sets its own padding.
 */
@Composable
private fun ProfileMenuHeader(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        style = DMTheme.typography.subtitle1.copy(color = ColorPalette.shade10),
        modifier = modifier
    )
}

@Composable
private fun ProfileMenuItem(
    modifier: Modifier = Modifier,
    category: MenuSection,
    items: List<MenuEntry>,
    onItemSelected: (item: MenuEntry) -> Unit
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Because start reuses end, the title is inset 16dp on both sides, with 32dp above it
            // and 8dp below.
            val end = 16.dp
            val bottom = 8.dp
            val top = 32.dp
            val start = end
            ProfileMenuHeader(
                text = stringResource(category.title),
                modifier = Modifier.padding(
                    start = start,
                    top = top,
                    end = end,
                    bottom = bottom
                )
            )
            Surface(modifier = Modifier.wrapContentHeight()) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Every row except the last gets a divider. With three items, indices 0 and 1
                    // pass the check, while index 2 fails because 2 < 2 is false. A single item
                    // gets no row divider, and the section divider below closes it instead.
                    items.forEachIndexed { index, option ->
                        ProfileMenuOption(
                            text = stringResource(option.title),
                            icon = option.icon,
                            showDivider = index < items.size - 1,
                            onClick = { onItemSelected(option) }
                        )
                    }
                }
            }
        }
        // This divider is declared after the Column inside the Box and aligned to the bottom, so
        // it overlays the section's bottom edge at full width.
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = ColorPalette.shade5
        )
    }
}

@Composable
private fun ProfileMenuOption(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int? = null,
    showDivider: Boolean = false,
    onClick: () -> Unit
) {
    // Passing onClick to the Surface makes the whole row, including its padding, one tap target.
    Surface(modifier = modifier, onClick = onClick) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
        ) {
            // The text takes weight(1f), so it fills the space left over and pushes the trailing
            // icon to the far end. SpaceBetween therefore only matters for the leading icon.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When there is no icon, the text starts right at the row's 16dp left padding.
                if (icon != null) Icon(
                    painter = painterResource(icon),
                    tint = ColorPalette.shade11,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(24.dp)
                )
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .weight(1f),
                    style = DMTheme.typography.body1.copy(ColorPalette.shade8)
                )
                Icon(
                    painter = painterResource(DrawableIds.trailingIcon),
                    tint = ColorPalette.shade12
                )
            }
            // Unlike the full-width section divider, this one is inset 16dp on each side, which
            // lines it up with the row content.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    color = ColorPalette.shade5
                )
            }
        }
    }
}
