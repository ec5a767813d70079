/*
 * Declares a suspending call that yields an AnimationConfig or null.
 */
package app.animation

interface AnimationConfigLoader {
    suspend fun loadAnimationConfig(): AnimationConfig?
}
