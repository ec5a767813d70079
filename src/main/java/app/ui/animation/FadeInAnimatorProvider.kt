/*
 * Builds a single linear 300 ms alpha animation from mFrom up to fully opaque. The JvmOverloads
 * constructor lets Java callers omit mFrom, which then starts at 0.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimatorProvider @JvmOverloads constructor(
    private val mFrom: Float = 0f
) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator?> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1.0f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }

    companion object
}
