/*
 * Holds header and section component lists plus an optional floating button; every field defaults
 * to empty or null.
 */
package app.home.model

data class HomeConfiguration(
        val headers: List<HomeComponent> = emptyList(),
        val sections: List<HomeComponent> = emptyList(),
        val floatingButton: FloatingButtonComponent? = null
) {

    companion object {

        private val EMPTY = HomeConfiguration()
    }
}
