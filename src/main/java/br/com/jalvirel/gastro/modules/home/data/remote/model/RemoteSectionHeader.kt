/*
 * Serializable section header: title is required, while subtitle and action default to null when
 * the input omits them.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import kotlinx.serialization.Serializable
import app.maybe.Maybe

@Serializable
data class RemoteSectionHeader(
    val title: String,
    val subtitle: Maybe<String>? = null,
    val action: Maybe<RemoteSectionAction>? = null
) {
    @Serializable
    data class RemoteSectionAction(
        val text: String,
        val deeplink: String
    )
}
