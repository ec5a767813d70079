/*
 * Holds two top-bar lambdas: an empty placeholder and a preview calling BriveVelTopBar with no
 * arguments.
 */
package br.com.jalvirel.gastro.modules.coupon.packages.ui

import androidx.compose.runtime.Composable

object BriveVelTopBarSingletons {
    val topBarPlaceholder: @Composable () -> Unit = {}

    val topBarPreview: @Composable () -> Unit = {
        BriveVelTopBar()
    }
}
