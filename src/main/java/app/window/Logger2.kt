/*
 * Minimal logging contract that takes a tag and a message string.
 */
package app.window

interface Logger2 {
    fun log(tag: String, message: String)
}
