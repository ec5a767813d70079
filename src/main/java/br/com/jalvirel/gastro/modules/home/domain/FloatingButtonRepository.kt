/*
 * Declares suspending show, hide and should-show operations for floating buttons, whose key is
 * simply their id.
 */
package br.com.jalvirel.gastro.modules.home.domain

interface FloatingButtonRepository {
  suspend fun show(id: String)
  suspend fun hide(id: String)
  suspend fun shouldShow(floatingButton: FloatingButton): Boolean

  data class FloatingButton(
    val id: String,
    val intervalInSeconds: Int
  ) {
    fun key(): String {
      return id
    }
  }

}
