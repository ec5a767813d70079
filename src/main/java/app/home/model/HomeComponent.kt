/*
 * Contract shared by home components: each exposes an id and a type string.
 */
package app.home.model

interface HomeComponent {
    val id: String
    val type: String
}
