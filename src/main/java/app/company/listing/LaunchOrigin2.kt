package app.company.listing

/**
 * Interface dedicated to representing where a launch is coming from.
 */
sealed interface LaunchOrigin2 {
    /**
     * Origin identifier.
     */
    val name: String

    /** Launch coming from user's profile */
    object Profile : LaunchOrigin2 {
        override val name: String
            get() = "profile"
    }

    /** Launch coming from user's home page */
    object Home : LaunchOrigin2 {
        override val name: String
            get() = "home"
    }

    /** Launch coming from another company */
    object Company : LaunchOrigin2 {
        override val name: String
            get() = "company"
    }

    /** Launch coming from deep links */
    data class DeepLink(
        val description: String? = null,
    ) : LaunchOrigin2 {
        /**
         * A null description falls back to "deep_link", so DeepLink() and fromName(null) both
         * report that name.
         */
        override val name: String
            get() = description ?: "deep_link"
    }

    /**
     * Any other name, null included, becomes a DeepLink carrying it, so fromName(x).name equals x
     * for every non-null x.
     */
    companion object {
        /**
         * Allows creating a [LaunchOrigin] using the name.
         */
        fun fromName(name: String?): LaunchOrigin2 =
            when (name) {
                "home" -> Home
                "company" -> Company
                "profile" -> Profile
                else -> DeepLink(name)
            }
    }
}
