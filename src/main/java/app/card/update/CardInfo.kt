/*
 * Read-only card data, a number and an id, passed to CardEditor.update.
 */
package app.card.update

interface CardInfo {
    val number: String
    val id: String
}
