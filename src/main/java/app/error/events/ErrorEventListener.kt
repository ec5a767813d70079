/*
 * Callback contract that receives named string events and thrown errors.
 */
package app.error.events

interface ErrorEventListener {
    
    fun onEvent(event: String)
    fun onError(error: Throwable)
}
