/*
 * Shows a bottom sheet for the member-get-member flow, with content chosen from
 * MemberGetMemberState. The public MemberGetMemberBottomSheet switches on the state. Loading shows
 * a centered spinner. Loaded passes its title, description, rules and fetching flag to the private
 * loaded layout. Any other state draws nothing. The loaded layout stacks a drag handle, a
 * scrollable block of illustration and texts, and a share button that reports ShareClicked through
 * onEvent and shows a spinner instead of its label while isFetchingUserHash is true.
 */
package br.com.jalvirel.gastro.modules.mgm.ui.widgets

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Button
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.CircularProgressIndicator
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ResponsiveText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.mgm.ui.MemberGetMemberState
import events.MemberGetMemberEvent
import res.Drawables
import res.Strings
import app.theme.ColorPalette
import app.theme.DMTheme

/**
 * Builds the loaded sheet from plain values, so it holds no state of its own. With the default
 * empty strings, the title falls back to a string resource, while description and rules render as
 * empty Text blocks.
 */
@Composable
private fun LoadedInfoMemberGetMemberBottomSheet(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String = "",
    rules: String = "",
    isFetchingUserHash: Boolean = false,
    onEvent: (MemberGetMemberEvent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(vertical = 7.dp)
                .width(56.dp)
                .height(4.dp)
                .background(ColorPalette.shade13, shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
        }

        Spacer(modifier = Modifier.height(24.dp))

        // weight(1f) gives this surface all the height left after the handle and the 24dp spacer.
        // The interop nested-scroll connection passes inner scroll deltas to an enclosing
        // View-based scrolling parent, so dragging the content and dragging the sheet cooperate.
        Surface(
            modifier = Modifier
                .nestedScroll(connection = rememberNestedScrollInteropConnection())
                .weight(1f)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight with fill = false lets this column shrink to fit its content but never
                // grow past the space left above the spacer and button, so the button stays on
                // screen. When the texts are taller than that space, this column scrolls instead
                // of pushing the button down.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .weight(weight = 1f, fill = false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The illustration is decorative, so a null contentDescription keeps
                    // accessibility services from announcing it.
                    Image(painter = painterResource(Drawables.memberGetMemberIllustration), contentDescription = null)

                    Spacer(modifier = Modifier.height(24.dp))

                    ResponsiveText(
                        text = title.takeIf { it.isNotBlank() } ?: stringResource(Strings.memberGetMemberTitle),
                        textAlign = TextAlign.Center,
                        style = DMTheme.typography.h5.copy(
                            color = DMTheme.colors.textPrimary,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Black
                        )
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = description,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        textAlign = TextAlign.Center,
                        style = DMTheme.typography.body1.copy(color = DMTheme.colors.textSecondary)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(Strings.memberGetMemberRulesTitle),
                        textAlign = TextAlign.Center,
                        style = DMTheme.typography
                            .subtitle1
                            .copy(color = DMTheme.colors.secondary, fontWeight = FontWeight.Bold)
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = rules,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        textAlign = TextAlign.Start,
                        style = DMTheme.typography
                            .caption
                            .copy(color = DMTheme.colors.textSecondary, lineHeight = 20.sp)
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The test tag lets UI tests locate the button. The click forwards ShareClicked
                // whatever the fetching flag is, leaving the caller's event handler to decide how
                // to respond.
                Button(
                    onClick = { onEvent(MemberGetMemberEvent.ShareClicked) },
                    modifier = Modifier
                        .testTag("share-button")
                        .fillMaxWidth()
                        .height(48.dp)
                ) {
                    // The 32dp spinner fits inside the 48dp button height, so swapping it in for
                    // the label does not resize the button.
                    if (isFetchingUserHash) {
                        CircularProgressIndicator(modifier = Modifier.size(32.dp))
                    } else {
                        Text(text = stringResource(Strings.memberGetMemberShare))
                    }
                }
            }
        }
    }
}

/**
 * With the default onEvent, share clicks are silently dropped. The modifier is required and
 * applies to whichever branch renders, so the caller controls the sheet's size in both the loading
 * and the loaded states.
 */
@Composable
fun MemberGetMemberBottomSheet(
    modifier: Modifier,
    state: MemberGetMemberState,
    onEvent: (MemberGetMemberEvent) -> Unit = {}
) {
    // States other than Loading and Loaded fall to else -> Unit, which composes no layout at all,
    // not even the modifier's box.
    when (state) {
        MemberGetMemberState.Loading -> {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        is MemberGetMemberState.Loaded -> {
            // Each field of Loaded is passed through unchanged, so the blank-title fallback and
            // the spinner swap happen inside the loaded layout.
            LoadedInfoMemberGetMemberBottomSheet(
                modifier = modifier,
                title = state.title,
                description = state.description,
                rules = state.rules,
                isFetchingUserHash = state.isFetchingUserHash,
                onEvent = onEvent
            )
        }

        else -> Unit
    }
}
