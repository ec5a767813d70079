/*
 * Builds the app's typography from Material-style default text styles and converts it into Compose
 * Material Typography. createTypography takes each style, fills in the default font family only
 * where that style has none, and wraps the results in DMTypographyImpl. toTextStyleSet then copies
 * the shared styles one to one into a Typography. Any style the caller passes replaces its default
 * whole, so overriding h1 means giving its weight, size and spacing too.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Typography
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * 创建一个字体主题, 未设置 fontFamily 的样式使用 [defaultFontFamily]
 *
 * @return 给定的text主题
 */
public fun createTypography(
  defaultFontFamily: FontFamily = FontFamily.Default,
  h1: TextStyle = TextStyle(
    fontWeight = FontWeight.Light,
    fontSize = 96.sp,
    letterSpacing = (-1.5).sp
  ),
  h2: TextStyle = TextStyle(
    fontWeight = FontWeight.Light,
    fontSize = 60.sp,
    letterSpacing = (-0.5).sp
  ),
  h3: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 48.sp,
    letterSpacing = 0.sp
  ),
  h4: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 34.sp,
    letterSpacing = 0.25.sp
  ),
  h5: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 28.sp,
    letterSpacing = 0.sp
  ),
  h6: TextStyle = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 20.sp,
    letterSpacing = 0.15.sp,
    lineHeight = 24.sp
  ),
  subtitle1: TextStyle = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 16.sp,
    letterSpacing = 0.1.sp,
    lineHeight = 16.sp
  ),
  subtitle2: TextStyle = TextStyle(
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp
  ),
  body1: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp
  ),
  body2: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    letterSpacing = 0.25.sp
  ),
  button: TextStyle = TextStyle(
    fontWeight = FontWeight.Bold,
    fontSize = 16.sp,
    lineHeight = 20.sp,
    letterSpacing = 0.sp
  ),
  caption: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 12.sp,
    letterSpacing = 0.sp
  ),
  overline: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 10.sp,
    letterSpacing = 1.5.sp
  ),
  textField: TextStyle = TextStyle(
    fontWeight = FontWeight.Normal,
    fontSize = 16.sp,
    letterSpacing = 0.5.sp
  ),
): DMTypography = DMTypographyImpl(
  h1 = h1.withFontFamily(defaultFontFamily),
  h2 = h2.withFontFamily(defaultFontFamily),
  h3 = h3.withFontFamily(defaultFontFamily),
  h4 = h4.withFontFamily(defaultFontFamily),
  h5 = h5.withFontFamily(defaultFontFamily),
  h6 = h6.withFontFamily(defaultFontFamily),
  subtitle1 = subtitle1.withFontFamily(defaultFontFamily),
  subtitle2 = subtitle2.withFontFamily(defaultFontFamily),
  body1 = body1.withFontFamily(defaultFontFamily),
  body2 = body2.withFontFamily(defaultFontFamily),
  button = button.withFontFamily(defaultFontFamily),
  caption = caption.withFontFamily(defaultFontFamily),
  overline = overline.withFontFamily(defaultFontFamily),
  textField = textField.withFontFamily(defaultFontFamily),
)

/**
 * Copies the thirteen styles that Typography has slots for; textField has no counterpart there, so
 * it is left out of the result.
 */
public fun DMTypography.toTextStyleSet(): Typography = Typography(
    h1 = h1,
    h2 = h2,
    h3 = h3,
    h4 = h4,
    h5 = h5,
    h6 = h6,
    subtitle1 = subtitle1,
    subtitle2 = subtitle2,
    body1 = body1,
    body2 = body2,
    button = button,
    caption = caption,
    overline = overline,
)

// 仅在样式未设置 fontFamily 时使用默认字体
private fun TextStyle.withFontFamily(defaultFontFamily: FontFamily): TextStyle = if (fontFamily != null) {
  // A style that already names a family keeps it, so passing an h1 with a serif family leaves h1
  // serif whatever defaultFontFamily is.
  this
} else {
  // copy changes only fontFamily, so for the default body2 the result is still Normal weight,
  // 14.sp and 0.25.sp letter spacing, now in defaultFontFamily.
  copy(fontFamily = defaultFontFamily)
}
