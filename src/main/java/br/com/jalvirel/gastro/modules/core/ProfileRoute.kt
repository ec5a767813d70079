/*
 * Serializable route object for the profile tab, kept from code shrinking.
 */
package br.com.jalvirel.gastro.modules.core

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data object ProfileRoute
