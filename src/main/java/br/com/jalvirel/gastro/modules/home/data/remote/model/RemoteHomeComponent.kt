package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.home.model.HomeComponent
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization resolves its subclasses polymorphically without manual
 * registration.
 */
@Serializable
sealed class RemoteHomeComponent : HomeComponent
