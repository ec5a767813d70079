/*
 * Closed set of drawing styles for DrawScope calls, extended here by Stroke.
 */
package drawing

sealed class DrawStyle
