package app.value

/** The values [IntWrapper] falls back on when no other is given. */
class IntDefaults(val defaultValue: Int, val fallbackValue: Int) {
    companion object {
        val instance = IntDefaults(defaultValue = 0, fallbackValue = 0)
    }
}
