package app.home.model2

import android.net.Uri
import home.events.HomeEvent

/**
 * Sealed, so all implementations stay in this module and package. Each one supplies a tracking
 * event.
 */
sealed interface HomeComponent {
    data class UiHomeComponentInfo(val componentId: String, val componentType: String)
    fun getTracking(): HomeEvent

    sealed interface IndexedComponent : FilterAction {
        val index: Int
        val componentInfo: UiHomeComponentInfo
    }

    sealed interface TextFilterComponent : FilterAction {
        val label: String
        val componentInfo: UiHomeComponentInfo

        val enabled: Boolean
        val selected: String
    }

    sealed interface UriComponent : FilterAction {
        val uri: Uri
    }
}
