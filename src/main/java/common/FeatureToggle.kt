/*
 * A single-method contract that reports whether one feature is on right now.
 */
package common

interface FeatureToggle {
    fun isEnabled(): Boolean
}
