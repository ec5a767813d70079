/*
 * Adds no members to Material's TextFieldColors. It is the type that TextFieldColorDefaults.colors
 * returns.
 */
package ui.widgets

import androidx.compose.runtime.Stable

@Stable
interface TextFieldColors : androidx.compose.material.TextFieldColors
