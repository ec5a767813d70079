/*
 * Provides two composable lambdas that draw nothing, for slots that need content but should show
 * none.
 */
package br.com.jalvirel.gastro.modules.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal val emptyContent = composableLambdaInstance(-420089815, false) @Composable {} as @Composable () -> Unit

internal val otherEmptyContent = composableLambdaInstance(325094199, false) @Composable {} as @Composable () -> Unit
