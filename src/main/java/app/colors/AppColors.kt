/*
 * Holds fixed Compose colors on a singleton; the four public values are declared without
 * initializers and get their values in the init block when the object is first initialized.
 */
package app.colors

import androidx.compose.ui.graphics.Color

/**
 * 自定义颜色
 *
 */
public object AppColors {

  public val PurpleColor: Color

  public val GreyColor: Color

  public val PinkColor: Color

  public val LightGreenColor: Color

  private val orangeColor = Color(0xFFFF9100)

  private val amberColor = Color(0xFFF4562E)

  private val darkBlueColor = Color(0xFF2AFFC0)

  init {
    PurpleColor = Color(0xFFCC1A16)
    GreyColor = Color(0xFFF8B603)
    PinkColor = Color(0xFFFEDC8A)

    LightGreenColor = Color(0xFFE3186E)
  }
}
