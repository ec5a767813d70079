package br.com.jalvirel.gastro.modules.foundation.ui.state

import androidx.compose.runtime.Composable
import effects.KeyedLaunchedEffect
import eventstate.EventContent
import ui.eventstate.EventState

@Composable
fun <T> EventEffect(event: EventState<T>, onConsumed: () -> Unit, action: suspend (T) -> Unit) {
    KeyedLaunchedEffect(event, onConsumed) {
        if (event is EventContent) {
            action(event.content)
            // Runs only after action returns, so if action throws, the event is never marked
            // consumed.
            onConsumed()
        }
    }
}
