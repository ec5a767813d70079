package app.home.model

/**
 * Shared shape of header and section entries in HomeConfiguration.
 */
internal interface HomeComponent {
    val id: String
    val type: String
}
