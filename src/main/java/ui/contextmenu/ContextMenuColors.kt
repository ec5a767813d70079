/*
 * Holds the five colors a context menu uses for its background and for its enabled and disabled
 * text and icons, with value equality written out by hand.
 */
package ui.contextmenu

import androidx.compose.ui.graphics.Color

/**
 * Data holder for contextual menu colors.
 */
internal class ContextMenuColors(
  val backgroundColor: Color,
  val textColor: Color,
  val iconColor: Color,
  val disabledTextColor: Color,
  val disabledIconColor: Color
) {
  /**
   * Two instances are equal only when all five colors match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ContextMenuColors) return false

    if (backgroundColor != other.backgroundColor) return false
    if (textColor != other.textColor) return false
    if (iconColor != other.iconColor) return false
    if (disabledTextColor != other.disabledTextColor) return false
    if (disabledIconColor != other.disabledIconColor) return false

    return true
  }

  /**
   * Combines the same five fields as equals with the usual multiply-by-31 pattern, so equal
   * instances hash alike; any field added here must also be added to equals and toString.
   */
  override fun hashCode(): Int {
    var result = backgroundColor.hashCode()
    result = 31 * result + textColor.hashCode()
    result = 31 * result + iconColor.hashCode()
    result = 31 * result + disabledTextColor.hashCode()
    result = 31 * result + disabledIconColor.hashCode()
    return result
  }

  /**
   * Lists every field, so a logged instance shows all five colors.
   */
  override fun toString(): String =
    "ContextMenuColors(" +
      "backgroundColor=$backgroundColor, " +
      "textColor=$textColor, " +
      "iconColor=$iconColor, " +
      "disabledTextColor=$disabledTextColor, " +
      "disabledIconColor=$disabledIconColor" +
      ")"
}
