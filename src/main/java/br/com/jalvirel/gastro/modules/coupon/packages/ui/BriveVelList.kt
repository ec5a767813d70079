/*
 * Builds a scrolling list of package items under a header, with a footer fixed below the list. The
 * lazy list takes the height the footer leaves free, so the header and items scroll while the
 * footer stays in view. A tap on an item reports the item's position in packages and a click
 * origin to the caller. The footer shows a message and, only when showButton is true, a clickable
 * text wired to onButtonClick.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import br.com.jalvirel.gastro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.ClickableText
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import coupon4.EvnoVoItem
import brivevel.ClickOrigin
import app.theme.DMTheme

@Composable
fun BriveVelList(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    packages: List<EvnoVoItem>,
    showButton: Boolean = false,
    onPackageClick: (position: Int, origin: ClickOrigin) -> Unit = { _, _ -> },
    onButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list the Column's remaining height after the footer is measured, so
        // the footer stays pinned at the bottom. The nested scroll interop connection lets this
        // list scroll together with a View-based scrolling parent.
        LazyColumn(
            modifier = Modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header is the first lazy slot and scrolls away with the packages, so package 0
            // sits in slot 1, but the index given to onPackageClick counts only packages.
            item {
                BriveVelHeader(
                    modifier = Modifier.padding(top = 32.dp, bottom = 24.dp),
                    title = title,
                    subtitle = subtitle
                )
            }
            // remember keyed on onPackageClick and index keeps one lambda per item across
            // recompositions until either changes. For example, a tap on the third package calls
            // onPackageClick(2, origin). An empty packages list shows only the header.
            items(packages.size) { index ->
                EvnoVoItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    item = packages[index],
                    onItem = remember(onPackageClick, index) {
                        { origin: ClickOrigin ->
                            onPackageClick(index, origin)
                        }
                    }
                )
            }
        }
        BriveVelListFooter(
            modifier = Modifier.fillMaxWidth(),
            showButton = showButton,
            onButtonClick = onButtonClick
        )
    }
}

@Composable
fun BriveVelListFooter(
    modifier: Modifier = Modifier,
    showButton: Boolean = false,
    onButtonClick: () -> Unit = {},
) {
    Surface(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.coupons_carousel_view_footer_message),
                style = footerTextStyle
            )
            // When showButton is false the footer shows only the message, and onButtonClick can't
            // be triggered from here.
            if (showButton) {
                ClickableText(
                    onClick = onButtonClick,
                    text = stringResource(R.string.coupons_carousel_view_footer_button)
                )
            }
        }
    }
}

val footerTextStyle: TextStyle
    @Composable
    get() = DMTheme.typography.caption.copy(
        color = DMTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
    )
