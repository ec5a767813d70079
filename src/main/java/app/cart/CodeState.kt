/*
 * Models whether a code is active: Enabled carries the code and its type, while Disabled always
 * reports a null type.
 */
package app.cart

sealed interface CodeState {

    val type: String?

    data class Enabled(
        val code: String?,
        override val type: String?
    ) : CodeState {
        private val enabled: Boolean = true
    }

    data object Disabled : CodeState {
        override val type: String?
            get() = null
    }
}
