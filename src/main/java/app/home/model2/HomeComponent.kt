package app.home.model2

import android.net.Uri
import app.analytics3.Trackable

/**
 * Implemented across the home packages (sections, carousel items, actions). Each one may supply a
 * tracking event.
 */
interface HomeComponent {
    data class UiHomeComponentInfo(val componentId: String, val componentType: String)
    val tracking: Trackable?

    interface IndexedComponent : FilterAction {
        val index: Int
        val componentInfo: UiHomeComponentInfo
    }

    interface TextFilterComponent : FilterAction {
        val label: String
        val componentInfo: UiHomeComponentInfo

        val enabled: Boolean
        val selected: String
    }

    interface UriComponent : FilterAction {
        val uri: Uri
    }
}
