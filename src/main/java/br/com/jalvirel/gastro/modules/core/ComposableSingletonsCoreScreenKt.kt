/*
 * Supplies a navigation destination body that ignores both its animation scope and its back stack
 * entry and only fills the available space with an empty Box, so the route renders blank.
 */
package br.com.jalvirel.gastro.modules.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry

internal val emptyScreenContent = composableLambdaInstance(449019206, false) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
    Box(modifier = Modifier.fillMaxSize())
} as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
