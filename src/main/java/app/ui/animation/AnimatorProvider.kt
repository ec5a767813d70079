/*
 * Declares how to build the animators to run on a given view. Entries in the returned array may be
 * null.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    fun createAnimators(view: View): Array<Animator?>
}
