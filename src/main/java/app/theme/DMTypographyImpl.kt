/*
 * Data-class implementation of DMTypography, so equality and copy cover all fourteen styles. The
 * constructor lists subtitles before body styles, unlike the interface, so pass arguments by name.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

internal data class DMTypographyImpl(
  override val h1: TextStyle,
  override val h2: TextStyle,
  override val h3: TextStyle,
  override val h4: TextStyle,
  override val h5: TextStyle,
  override val h6: TextStyle,
  override val subtitle1: TextStyle,
  override val subtitle2: TextStyle,
  override val body1: TextStyle,
  override val body2: TextStyle,
  override val button: TextStyle,
  override val caption: TextStyle,
  override val overline: TextStyle,
  override val textField: TextStyle
) : DMTypography
