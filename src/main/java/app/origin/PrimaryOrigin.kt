package app.origin

/** The member-get-member call-to-action texts (loadPrimary). */
data class PrimaryOrigin(
    val title: String,
    val subtitle: String,
)
