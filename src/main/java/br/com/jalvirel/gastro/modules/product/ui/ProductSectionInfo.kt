package br.com.jalvirel.gastro.modules.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Tag
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface
import br.com.jalvirel.gastro.modules.product.ui.ProductSectionInfo.Status.Completed
import br.com.jalvirel.gastro.modules.product.ui.ProductSectionInfo.Status.Missing
import app.theme.ColorPalette
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.R as StringRes

/**
 * Describes a section of the product menu as either [Mandatory] or [Optional],
 * together with its [Status].
 */
sealed interface ProductSectionInfo {

    /** The current status of the section. */
    val status: Status

    /**
     * A mandatory section.
     * @property status The current status. Defaults to [Status.Idle].
     */
    data class Mandatory(override val status: Status = Status.Idle) : ProductSectionInfo

    /**
     * An optional section.
     * @property status The current status. Defaults to [Status.Idle].
     */
    data class Optional(override val status: Status = Status.Idle) : ProductSectionInfo

    /**
     * The status of a section.
     */
    enum class Status { Idle, Missing, Completed }
}

@Composable
fun ProductSectionInfo.iconRes(): Int? = when (status) {
    Completed -> R.drawable.baseline_check_24
    Missing -> R.drawable.baseline_warning_amber_24
    else -> null
}

@Composable
fun ProductSectionInfo.tagBackgroundColor(): Color = when (status) {
    Completed -> completedBackgroundColor
    Missing -> missingBackgroundColor
    else -> ColorPalette.shade15
}

@Composable
fun ProductSectionInfo?.tagContentColor(): Color = when (this?.status) {
    Completed -> completedContentColor
    Missing -> missingContentColor
    else -> DMTheme.colors.textPrimary
}

/**
 * Only Mandatory gets the mandatory label; every other kind is labeled optional.
 */
@Composable
fun ProductSectionInfo.tagLabel(): String =
    if (this is ProductSectionInfo.Mandatory) stringResource(StringRes.string.tag_mandatory)
    else stringResource(StringRes.string.tag_optional)

@Composable
fun ProductSection(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    info: ProductSectionInfo? = null,
    content: @Composable () -> Unit = {}
) {
    // Computed once outside the layout so the status icon tint and the tag text share the same
    // color. The nullable receiver lets this run with no info, which gives DMTheme.colors.textPrimary.
    val tagContentColor = info.tagContentColor()
    Column(modifier = modifier) {
        // The whole header block, including the icon, tag and subtitle, is skipped when the title
        // is empty, but content() below is still drawn.
        if (title.isNotEmpty()) Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // iconRes() is null for any status other than Completed or Missing, so those
                // sections show no icon and the title starts at the row edge.
                info?.iconRes()?.let {
                    Box(modifier = Modifier.padding(top = 5.dp, end = 5.dp, bottom = 5.dp)) {
                        Icon(modifier = Modifier.size(14.dp), painterResource(it), tint = tagContentColor)
                    }
                }
                Text(text = title, style = titleStyle)
                // Pushes the tag to the end of the row
                Spacer(modifier = Modifier.weight(1f))
                info?.let {
                    Tag(text = info.tagLabel(), backgroundColor = info.tagBackgroundColor(), contentColor = tagContentColor)
                }
            }
            if (subtitle.isNotEmpty()) Text(subtitle, style = subtitleStyle)
        }
        content()
    }
}

@Composable
fun ProductSectionHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    info: ProductSectionInfo? = null,
) {
    val tagContentColor = info.tagContentColor()
    // Unlike ProductSection, an empty title renders nothing here, not even the surface.
    if (title.isNotEmpty()) Surface(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                info?.iconRes()?.let {
                    Box(modifier = Modifier.padding(top = 5.dp, end = 5.dp, bottom = 5.dp)) {
                        Icon(modifier = Modifier.size(14.dp), painterResource(it), tint = tagContentColor)
                    }
                }
                Text(text = title, style = titleStyle)
                // Pushes the tag to the end of the row
                Spacer(modifier = Modifier.weight(1f))
                info?.let { Tag(text = info.tagLabel(), backgroundColor = info.tagBackgroundColor(), contentColor = tagContentColor) }
            }
            if (subtitle.isNotEmpty()) Text(subtitle, style = subtitleStyle)
        }
    }
}

/**
 * These are composable getters rather than stored vals because they read DMTheme, which is only
 * available during composition.
 */
private val titleStyle @Composable get() = DMTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
private val subtitleStyle @Composable get() = DMTheme.typography.subtitle1.copy(color = DMTheme.colors.textSecondary)
/**
 * Each status uses one background and content pair. The content color tints both the icon and the
 * tag text.
 */
private val missingBackgroundColor = Color(0xFFFFE2E0)
private val missingContentColor = Color(0xFFFF4F00)
private val completedBackgroundColor = Color(0xFFE0F4E7)
private val completedContentColor = Color(0xFF00A336)
