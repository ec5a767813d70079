/*
 * Inline Int wrapper that names IDLE, PRESSED and HELD as 0, 1 and 2.
 */
package app.input

@JvmInline
value class PressState(private val value: Int) {
    companion object {
        val IDLE = PressState(0)
        val PRESSED = PressState(1)
        val HELD = PressState(2)
    }
}
