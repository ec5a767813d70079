/*
 * Draws the profile header: a clickable card with an avatar, a title and a subtitle in one row,
 * and a full-width divider on its top and bottom edges. What it shows depends on only two inputs.
 * The userName argument chooses between the guest and user avatar and text. The member-get-member
 * flag overrides both: it fades the avatar and blanks the title. The whole card passes onClick to
 * Surface, and the default handler does nothing.
 */
package br.com.jalvirel.gastro.modules.profile.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.legacy.DrawableIds
import app.legacy.StringIds
import app.theme.DMTheme
import app.theme.ColorPalette
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Divider
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

@Composable
internal fun profileHeader(
    modifier: Modifier,
    userName: String? = null,
    isMemberGetMemberCallToActionVisible: Boolean = false,
    onClick: () -> Unit = {},
) {
    // The caller's modifier goes on the outer Surface, so size and placement set by the caller
    // apply to the whole card, dividers included.
    Surface(
        modifier = modifier,
        onClick = onClick
    ) {
        // Box stacks its children, so the two Dividers drawn after the Row overlay its top and
        // bottom edges rather than adding height.
        Box(contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = when (userName) {
                        // A null userName means a guest avatar, and any non-null name, even an
                        // empty one, means the user avatar. The alpha of 0.02 keeps the image's 32
                        // dp slot so the text does not shift when the call to action appears.
                        null -> painterResource(id = DrawableIds.guestAvatar)
                        else -> painterResource(id = DrawableIds.userAvatar)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .alpha(alpha = if (isMemberGetMemberCallToActionVisible) 0.02f else 1f)
                )
                // weight(1f) gives the text column all the width left after the 32 dp avatar and
                // the 16 dp paddings, so long text wraps instead of pushing past the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title stays empty while the member-get-member call to action is shown
                    val loginTitle = when {
                        // This branch is checked before userName, so with the flag on, a logged-in
                        // user also gets an empty title and no greeting.
                        isMemberGetMemberCallToActionVisible -> ""
                        // With a non-null name such as "Test", the greeting string is formatted
                        // with that name as its argument.
                        userName != null -> stringResource(
                            StringIds.greetingWithName,
                            userName
                        )
                        else -> stringResource(StringIds.loginTitle)
                    }
                    Text(
                        text = loginTitle,
                        style = DMTheme.typography.h5.copy(color = ColorPalette.shade9)
                    )
                    // Unlike the title, the subtitle never blanks. A guest with no call to action
                    // gets loginSubtitle, and every other case gets profileSubtitle.
                    val loginSubtitle = when {
                        userName != null -> stringResource(StringIds.profileSubtitle)
                        // This branch returns the same string as the one above, so the order of
                        // these two checks does not change the result.
                        isMemberGetMemberCallToActionVisible -> stringResource(StringIds.profileSubtitle)
                        else -> stringResource(StringIds.loginSubtitle)
                    }
                    // The 2 dp top padding separates the subtitle from the title line, even when
                    // that title is empty.
                    Text(
                        text = loginSubtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        style = DMTheme.typography.body1.copy(color = ColorPalette.shade11)
                    )
                }
            }
            // The divider aligned to TopCenter spans the full width at the card's top edge.
            Divider(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth(),
                color = ColorPalette.shade13
            )
            // Its pair is aligned to BottomCenter, so the card is framed above and below with no
            // divider at the sides.
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                color = ColorPalette.shade13
            )
        }
    }
}
