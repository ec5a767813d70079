/*
 * Registers a lifecycle observer for as long as the call stays composed and forwards each event to
 * the caller.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [onEvent] with every lifecycle event of [lifecycleOwner] while this is in the composition.
 */
@Composable
fun ComposableLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Holds the latest onEvent, so the observer calls the current lambda without being registered
    // again.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Keyed on the owner: passing a new owner disposes the old registration before making a new
    // one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { source, event -> currentOnEvent.value(source, event) }
        // A new observer is first brought up to the current state, e.g. ON_CREATE, ON_START and
        // ON_RESUME for an owner that is already resumed.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
