/*
 * Suspends for 1.2 seconds and then sets submitting to false; if the coroutine is cancelled during
 * the delay, the flag stays unchanged.
 */
package br.com.jalvirel.gastro.modules.card.adding.ui.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal suspend fun resetSubmitting(submitting: MutableState<Boolean>) {
	delay(1.2.seconds)

	submitting.value = false
}
