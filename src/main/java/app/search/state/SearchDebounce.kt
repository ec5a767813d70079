/*
 * Declares debounceDelay, a fixed 500-millisecond Duration for search.
 */
package app.search.state

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

val debounceDelay: Duration = 500.milliseconds
