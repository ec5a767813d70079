/*
 * Floating home button component whose type is fixed to "floating-button" for every instance.
 */
package app.home.model

data class FloatingButtonComponent(
        override val id: String,
        val intervalInSeconds: Int,
        val imageUrl: String?,
        val deeplink: String,
        val analytics: Map<String, Any?>?
) : HomeComponent {
    /**
     * Not a constructor parameter, so it is left out of equals, hashCode, toString and copy.
     */
    override val type: String = "floating-button"
}
