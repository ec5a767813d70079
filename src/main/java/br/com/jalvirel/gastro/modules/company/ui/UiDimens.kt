/*
 * Holds a few fixed dp sizes, visible only inside this file.
 */
package br.com.jalvirel.gastro.modules.company.ui

import androidx.compose.ui.unit.dp

private object UiDimens {
    val size65 = 65.dp
    val size83 = 83.dp
    val size47 = 47.dp
    val size60 = 60.dp
}
