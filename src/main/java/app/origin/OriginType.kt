/*
 * Lists where a flow was started from. Each origin prints as a lowercase word through toString,
 * and fromOrigin parses such a word back.
 */
package app.origin

sealed class OriginType {
    object ProfileOrigin : OriginType() {

        override fun toString(): String {
            return "profile"
        }
    }

    object OrderOrigin : OriginType() {

        override fun toString(): String {
            return "order"
        }
    }

    object HomeOrigin : OriginType() {

        override fun toString(): String {
            return "home"
        }
    }

    object DeeplinkOrigin : OriginType() {

        override fun toString(): String {
            return "deeplink"
        }
    }

    companion object {

        /**
         * Matching is exact and case sensitive. Null, profile and any other string, such as Order,
         * all resolve to ProfileOrigin.
         */
        fun fromOrigin(origin: String?): OriginType = when (origin) {
            "order" -> OrderOrigin
            "home" -> HomeOrigin
            "deeplink" -> DeeplinkOrigin
            else -> ProfileOrigin
        }
    }
}
