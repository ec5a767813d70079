/*
 * Renders a tappable promotional card with an icon or default illustration on the left and a title
 * stacked above a message on the right. The string overload builds a one-line ResponsiveText title
 * and an AnnotatedText message that ends with a localized call-to-action phrase in its own color.
 * It then hands both as slots to the composable-slot overload. That overload alone owns the
 * layout, spacing and click handling, so both entry points look and behave the same.
 */
package br.com.jalvirel.gastro.modules.mgm.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.AnnotatedText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ResponsiveText
import resources.Drawables
import resources.Strings
import app.theme.ColorPalette
import app.theme.DMTheme

@Composable
fun MemberGetMemberCallToActionContent(
    modifier: Modifier = Modifier,
    title: String,
    titleStyle: TextStyle = DMTheme.typography.body1.copy(
        color = ColorPalette.shade8,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    ),
    messageStyle: TextStyle = DMTheme.typography.body2.copy(color = ColorPalette.shade10),
    message: String,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Named composable lambdas for title and message make this call resolve to the slot overload
    // rather than recursing into this one.
    MemberGetMemberCallToActionContent(
        modifier = modifier,
        title = {
            ResponsiveText(
                text = title,
                style = titleStyle,
                maxLines = 1,
            )
        },
        message = {
            AnnotatedText(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = buildAnnotatedString {
                    append(message)
                    // The space keeps the message and the call-to-action phrase from running
                    // together, so "abc" becomes "abc " followed by the phrase.
                    append(' ')
                    // Only the appended phrase gets the shade3 span; the message text keeps the
                    // color from messageStyle passed below as the base style.
                    withStyle(DMTheme.typography.body2.copy(color = ColorPalette.shade3).toSpanStyle()) {
                        // stringResource is composable; this works because buildAnnotatedString
                        // runs inline inside the composable message lambda.
                        append(stringResource(Strings.callToAction))
                    }
                },
                style = messageStyle,
            )
        },
        icon = icon,
        onClick = onClick,
    )
}

@Composable
fun MemberGetMemberCallToActionContent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    icon: @Composable (() -> Unit)? = null,
    onClick: () -> Unit = {},
) {
    // Clickable sits on the outer Box, so the 16dp inner Row padding is part of the tap target.
    Box(
        modifier = modifier
            .clickable { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        Row(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A custom icon gets a 16dp Spacer, while the default image uses 16dp end padding
            // instead, so the gap before the text is 16dp either way.
            if (icon != null) {
                icon.invoke()
                Spacer(Modifier.width(16.dp))
            } else {
                // Default illustration when no icon is given
                Image(
                    painter = painterResource(id = Drawables.callToActionIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 16.dp),
                )
            }
            // weight(1f) gives the text column all width left after the icon, so long text never
            // pushes the icon out of the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title is emitted first, so it sits above the message; the string overload adds
                // 4dp top padding to the message to separate them.
                title.invoke()
                message.invoke()
            }
        }
    }
}
