package ui.inputmode

/**
 * Current input mode used by the user to interact with the app.
 * */
@JvmInline
value class InputMode private constructor(val mode: Int) {
  /**
   * The private constructor leaves these two as the only values created.
   */
  companion object {
    val Touch = InputMode(1)
    val Keyboard = InputMode(2)
  }

  override fun toString(): String =
    when (mode) {
      Touch.mode -> "Touch"
      Keyboard.mode -> "Keyboard"
      else -> "Error"
    }
}
