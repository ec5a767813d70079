/*
 * Holds five composable lambdas that take no arguments and emit nothing; each is a val in an
 * object, so every read returns the same instance.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable

// Empty default slots of the scaffold.
internal object ComposableSingletonsScaffold {
    val lambda1: @Composable () -> Unit = {}
    val lambda2: @Composable () -> Unit = {}
    val lambda3: @Composable () -> Unit = {}
    val lambda4: @Composable () -> Unit = {}
    val lambda5: @Composable () -> Unit = {}
}
