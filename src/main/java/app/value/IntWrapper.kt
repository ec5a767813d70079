/*
 * Inline Int wrapper whose companion reads defaultValue and fallbackValue from
 * IntDefaults.instance on every access.
 */
package app.value

@JvmInline
value class IntWrapper(val value: Int) {
    companion object {
        val defaultValue: Int
            get() = IntDefaults.instance.defaultValue
        val fallbackValue: Int
            get() = IntDefaults.instance.fallbackValue
    }
}
