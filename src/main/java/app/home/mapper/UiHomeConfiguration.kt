/*
 * The UI form of the home configuration. Every field defaults to empty or null, and EMPTY is a
 * shared instance holding those defaults.
 */
package app.home.mapper

import app.home.model2.FloatingActionButton2
import app.home.model2.Section

data class UiHomeConfiguration(
    val headers: List<Section> = emptyList(),
    val sections: List<Section> = emptyList(),
    val floatingButton: FloatingActionButton2? = null,
) {
    companion object {
        val EMPTY = UiHomeConfiguration()
    }
}
