package app.card.update

/**
 * Card data handed to CardEditor.update; both values are plain strings.
 */
interface CardInfo {
    fun getNumber(): String
    fun getId(): String
}
