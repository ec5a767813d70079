package app.origin

/** The member-get-member screen texts (loadSecondary). */
data class SecondaryOrigin(
    val title: String,
    val description: String,
    val rules: String,
)
