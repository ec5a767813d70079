/*
 * Maps each upstream value after a debounce delay. transformLatest cancels the pending delay or
 * transform whenever a newer value arrives, so a value is transformed and emitted only if no newer
 * value arrives during its debounceTime wait and transform.
 */
package br.com.jalvirel.gastro.modules.foundation.extensions

import kotlin.BuilderInference
import kotlin.experimental.ExperimentalTypeInference
import kotlin.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalTypeInference::class, ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T>.mapLatestWithDebounce(debounceTime: Duration, @BuilderInference transform: suspend (value: T) -> R): Flow<R> {
    return transformLatest { value: T ->
        delay(debounceTime)
        emit(transform(value))
    }
}
