/*
 * Defines a shared half-second debounce interval as a Kotlin Duration.
 */
package app.timing

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val debounceDelay = 500.toDuration(DurationUnit.MILLISECONDS)
