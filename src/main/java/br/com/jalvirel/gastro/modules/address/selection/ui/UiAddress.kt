/*
 * Describes the rows of an address picker and draws each one as a clickable Compose row. UiAddress
 * derives its leading icon from its type and a trailing arrow for every type but Fixed.
 * AddressItem places the icon, title, description and arrow in a ConstraintLayout and hands icon
 * drawing to Leading and Trailing. The two text styles are composable getters, so they read the
 * current DMTheme typography each time a row composes.
 */
package br.com.jalvirel.gastro.modules.address.selection.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.theme.DMTheme
import br.com.jalvirel.gastro.R
import br.com.jalvirel.gastro.utils.enums.DMAddressType
import app.theme.ColorPalette
import br.com.jalvirel.gastro.modules.foundation.ui.compose.theme.LocalContentColor
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Icon
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Text
import br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets.Surface

/**
 * One row of the address selection: a saved address, or the fixed row of the current location.
 * The title defaults to the type's label; the saved-address rows end with a trailing arrow.
 */
data class UiAddress(
    val id: Int? = null,
    val addressType: AddressType = AddressType.Fixed,
    val title: String = addressType.label,
    val description: String = "",
) {
    /**
     * Fixed carries an empty label, so a Fixed row built without an explicit title shows an empty
     * title; Work and Other share the same icon.
     */
    enum class AddressType(val label: String, @DrawableRes val iconRes: Int) {
        Fixed("", R.drawable.ic_user_marker),
        Home(DMAddressType.home.label, R.drawable.ic_home),
        Work(DMAddressType.work.label, R.drawable.ic_place),
        Other(DMAddressType.other.label, R.drawable.ic_place),
    }

    /**
     * Read from addressType on every access, unlike title, which is set at construction, so
     * copy(addressType = ...) changes the icon but keeps the old title.
     */
    @get:DrawableRes
    val iconRes: Int
        get() = addressType.iconRes

    /**
     * Null only for Fixed; that null both hides the trailing box in the layout and makes Trailing
     * draw nothing.
     */
    @get:DrawableRes
    val trailingIconRes: Int?
        get() = if (addressType == AddressType.Fixed) null else R.drawable.trailing_icon
}

@Composable
fun AddressItem(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = 12.dp),
    address: UiAddress,
    onClick: () -> Unit = {},
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
    ) {
        // Supplies shade10 to descendants that read LocalContentColor; the title style and the
        // trailing tint set their own colors instead.
        CompositionLocalProvider(LocalContentColor provides ColorPalette.shade10) {
            ConstraintLayout(
                modifier = Modifier
                    .padding(contentPadding),
            ) {
                // All four references are created up front because the constraint blocks link to
                // each other, for example the title to the trailing box.
                val (iconRef, titleRef, descriptionRef, trailingRef) = createRefs()

                // leading icon, vertically centered on the title
                Box(
                    modifier = Modifier
                        .constrainAs(iconRef) {
                            start.linkTo(parent.start)
                            // Because the icon is tied to the title rather than the parent, it
                            // stays beside the title line even when a description makes the row
                            // taller.
                            top.linkTo(titleRef.top)
                            bottom.linkTo(titleRef.bottom)
                        },
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Leading(address, Modifier.size(24.dp))
                }

                Text(
                    text = address.title,
                    style = titleStyle,
                    modifier = Modifier.constrainAs(titleRef) {
                        start.linkTo(iconRef.end, 8.dp)
                        // When the trailing box is Gone, this link ends at the point where that
                        // box collapses at the parent's end, so the title gains the arrow's width.
                        end.linkTo(trailingRef.start, 8.dp)
                        top.linkTo(parent.top)
                        // The width spans exactly the space between the links, so a long title is
                        // bounded by the icon and the arrow rather than overlapping them.
                        width = Dimension.fillToConstraints
                    },
                )

                Text(
                    text = address.description,
                    style = secondaryStyle,
                    modifier = Modifier.constrainAs(descriptionRef) {
                        // Copies the title's start and end so the description stays in the same
                        // column.
                        start.linkTo(titleRef.start)
                        top.linkTo(titleRef.bottom, 4.dp)
                        end.linkTo(titleRef.end)
                        width = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                    },
                )

                // trailing
                Box(
                    modifier = Modifier.constrainAs(trailingRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Gone, not merely invisible, so a Fixed row does not reserve the arrow's
                        // space.
                        visibility = if (address.trailingIconRes != null)
                            Visibility.Visible else Visibility.Gone
                    },
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // A box is still composed for Fixed rows, but Trailing puts nothing inside it.
                    Trailing(address, Modifier.size(24.dp))
                }
            }
        }
    }
}

@Composable
private fun Leading(address: UiAddress, modifier: Modifier = Modifier) {
    Icon(
        modifier = modifier,
        painter = painterResource(address.iconRes),
        contentDescription = null,
    )
}

@Composable
private fun Trailing(address: UiAddress, modifier: Modifier = Modifier) {
    address.trailingIconRes?.let {
        Icon(
            modifier = modifier,
            painter = painterResource(it),
            contentDescription = null,
            tint = ColorPalette.shade5,
        )
    }
}

/**
 * At 12sp it sits below the title, with the rest of body1 unchanged.
 */
val secondaryStyle: TextStyle
    @Composable get() = DMTheme.typography.body1.copy(
        fontSize = 12.sp,
    )

/**
 * Only the color differs from body1; the font size stays the theme's.
 */
val titleStyle: TextStyle
    @Composable get() = DMTheme.typography.body1.copy(
        color = ColorPalette.shade16,
    )
