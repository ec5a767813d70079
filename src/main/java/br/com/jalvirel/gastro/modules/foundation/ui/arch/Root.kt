package br.com.jalvirel.gastro.modules.foundation.ui.arch

import kotlinx.serialization.Serializable

/** The start destination of the main NavHost: an empty screen under the tabs. */
@Serializable
data object Root
