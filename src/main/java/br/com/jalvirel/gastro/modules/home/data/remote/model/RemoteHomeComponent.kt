/*
 * Serializable sealed base for remote home components, each exposing a nullable, optional section
 * header.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.home.model.HomeComponent
import kotlinx.serialization.Serializable
import app.maybe.Maybe

@Serializable
sealed class RemoteHomeComponent : HomeComponent {
    abstract val sectionHeader: Maybe<RemoteSectionHeader>?
}
