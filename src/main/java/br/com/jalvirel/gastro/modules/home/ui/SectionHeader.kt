/*
 * Draws a section header row. On the left is a title with an optional subtitle in the secondary
 * text colour. Only when the header carries an action, a compact bold text button appears on the
 * right and passes that action to the caller's onClick. Two private composable getters build both
 * text styles from the current theme each time they are read.
 */
package br.com.jalvirel.gastro.modules.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.TextButton
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import app.home.ui.SectionHeader
import app.home.ui.SectionSpacing
import app.home.ui.SectionAction
import app.theme.DMTheme
import androidx.compose.ui.text.TextStyle

@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    padding: PaddingValues = SectionSpacing.padding,
    header: SectionHeader,
    onClick: (SectionAction) -> Unit = {}
) {
    Surface {
        Row(
            modifier
                .padding(padding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the text column all the width the button leaves over, so a long title
            // cannot push the button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(header.title, style = DMTheme.typography.h6)
                // With a null subtitle only the title shows, since spacedBy adds its 2dp only
                // between children.
                header.subtitle?.let {
                    Text(it, style = subtitleTextStyle)
                }
            }
            header.action?.let { action ->
                Spacer(Modifier.width(8.dp))
                // Keyed on onClick and header, so recompositions with unchanged inputs give
                // TextButton the same lambda. A new header or callback builds a fresh one that
                // captures the current action.
                val onClickAction = remember(onClick, header) {
                    {
                        onClick.invoke(action)
                    }
                }
                // Zero content padding lets the label use the whole 22dp-high box.
                TextButton(
                    onClick = onClickAction,
                    modifier = Modifier.height(22.dp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(action.text, style = buttonTextStyle)
                }
            }
        }
    }
}

/**
 * Composable so it can read DMTheme in composition. Each read makes a new bold copy of the theme's
 * button style.
 */
@get:Composable
private val buttonTextStyle: TextStyle
    get() = DMTheme.typography.button.copy(
        fontWeight = FontWeight.Bold
    )

@get:Composable
private val subtitleTextStyle: TextStyle
    get() = DMTheme.typography.subtitle1.copy(
        color = DMTheme.colors.textSecondary
    )
