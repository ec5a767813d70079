/*
 * Sealed set of three analytics destination objects, so a when over Destination must cover each
 * one.
 */
package app.analytics3

sealed interface Destination {
    data object Adjust : Destination {
        private val key: String = "adjust"
    }

    data object Firebase : Destination {
        private val key: String = "firebase"
    }

    data object CleverTap : Destination {
        private val key: String = "clevertap"
    }
}
