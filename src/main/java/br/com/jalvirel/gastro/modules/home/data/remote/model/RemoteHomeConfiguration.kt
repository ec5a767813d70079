/*
 * Holds the decoded home layout: header and section lists whose items are each wrapped in Maybe,
 * plus an optional floating button, all defaulting to empty.
 */
package br.com.jalvirel.gastro.modules.home.data.remote.model

import app.maybe.Maybe
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoteHomeConfiguration(
    val headers: List<Maybe<RemoteHomeComponent>> = emptyList(),
    val sections: List<Maybe<RemoteHomeComponent>> = emptyList(),
    @SerialName("floating_button")
    val floatingButton: Maybe<RemoteFloatingButtonComponent> = Maybe()
) {
    companion object {
        /**
         * Built from the same values as the constructor defaults, so it equals
         * RemoteHomeConfiguration().
         */
        val defaultInstance: RemoteHomeConfiguration = RemoteHomeConfiguration(emptyList(), emptyList(), Maybe())
    }
}
