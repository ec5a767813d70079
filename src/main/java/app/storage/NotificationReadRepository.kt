/*
 * Contract for persisting and reading back the list of read notifications.
 */
package app.storage

interface NotificationReadRepository {
    fun save(notificationRead: List<String>) : Boolean
    fun load() : List<String>
}
