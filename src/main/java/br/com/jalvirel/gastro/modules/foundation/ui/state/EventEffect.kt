/*
 * Runs action for a Triggered event inside a LaunchedEffect keyed on event and onConsumed, then
 * calls onConsumed once action returns; other states do nothing.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ui.eventstate.Triggered
import ui.eventstate.EventState

@Composable
fun <T> EventEffect(event: EventState<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    LaunchedEffect(event, onConsumed) {
        if (event is Triggered) {
            action(event.content)
            onConsumed()
        }
    }
}
