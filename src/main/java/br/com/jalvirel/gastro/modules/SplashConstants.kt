/*
 * Defines splashDelay as a kotlin.time Duration of 4.05 seconds.
 */
package br.com.jalvirel.gastro.modules

import kotlin.time.Duration.Companion.seconds

internal val splashDelay = 4.050.seconds
