/*
 * Provides an icon button whose content color comes from the given SwitchColors and is exposed to
 * content through LocalContentColor. Either it hands off to Material's IconButton or, when
 * customLayout is set, it draws its own clickable box with an unbounded ripple.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import ui.widgets.SwitchColors

/**
 * The custom layout uses this as the ripple radius, so the ripple reaches 24 dp from the center
 * whatever the box size.
 */
val iconSize = 24.dp

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: SwitchColors = ButtonDefaults.iconButtonColors(),
    customLayout: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // The containerColor of SwitchColors is read per enabled state and serves here as the content
    // color, not as a background.
    val contentColor by colors.containerColor(enabled)

    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        if (customLayout) {
            // Clickable box with an unbounded ripple instead of Material's IconButton
            Box(
                modifier = modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = remember {
                            // Remembered so one indication instance is reused across
                            // recompositions. bounded = false lets the ripple spread beyond the
                            // box edges.
                            ripple(
                                bounded = false,
                                radius = iconSize
                            )
                        },
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Disabled content is dimmed to ContentAlpha.disabled, while enabled content keeps
                // whatever alpha is already provided.
                val contentAlpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
                CompositionLocalProvider(LocalContentAlpha provides contentAlpha, content = content)
            }
        } else {
            // This path receives the same click handler, enabled flag and interaction source.
            // Colors reach it only through the LocalContentColor provided above.
            androidx.compose.material.IconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                content = content
            )
        }
    }
}
