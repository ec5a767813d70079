package br.com.jalvirel.gastro.modules.home.domain

/**
 * Information about the error message to show when a error occur
 */
data class HomeErrorMessage(
  val code: HomeError,
  val imageName: String?,
  val title: String,
  val message: String,
  val action: HomeErrorMessageAction
) {
  /**
   * Information about what to show as action to user
   */
  sealed interface HomeErrorMessageAction {
    val text: String
    sealed interface TextAction : HomeErrorMessageAction {
      data class Refresh(override val text: String) : TextAction {
        /**
         * Declared outside the constructor, so type is not part of equals or hashCode; equality
         * depends on the class and text.
         */
        private val type: String = "refresh"
      }

      data class ClearFilters(override val text: String) : TextAction {
        private val type: String = "clear-filters"
      }

      data class SelectAddress(override val text: String) : TextAction {
        private val type: String = "select-address"
      }
    }

    /**
     * Has no type tag; two links are equal when url and text match.
     */
    data class Link(val url: String, override val text: String) : HomeErrorMessageAction
  }
}
