/*
 * Named text styles for the theme, following Material's scale plus a textField style and three
 * role aliases.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

interface DMTypography {

  val h1: TextStyle
  val h2: TextStyle
  val h3: TextStyle
  val h4: TextStyle
  val h5: TextStyle
  val h6: TextStyle

  val body1: TextStyle
  val body2: TextStyle

  val button: TextStyle

  val subtitle1: TextStyle
  val subtitle2: TextStyle

  val caption: TextStyle
  val overline: TextStyle

  val textField: TextStyle

  /**
   * These aliases default to textField, body2 and button, and an implementation must override them
   * to break that link.
   */
  val placeholderStyle: TextStyle get() = textField
  val messageStyle: TextStyle get() = body2
  val actionStyle: TextStyle get() = button
}
