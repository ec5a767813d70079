/*
 * Represents an animation either as a bundled resource id or as a file path. Each variant gets its
 * Lottie composition by passing itself to AnimationCompositions.composition.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import com.airbnb.lottie.compose.LottieCompositionSpec

import animation.AnimationCompositions

sealed interface Animation {
    val composition: LottieCompositionSpec
    val isShareable: Boolean

    /**
     * Defaults to not shareable, while LottieFile defaults to shareable.
     */
    data class LottieResource constructor(
        val id: Int = 0,
        override val isShareable: Boolean = false
    ) : Animation {
        /**
         * A getter, so the spec is resolved again on every read rather than stored.
         */
        override val composition: LottieCompositionSpec
            get() = AnimationCompositions.composition(this)
    }

    data class LottieFile(
        val filePath: String,
        override val isShareable: Boolean = true
    ) : Animation {
        override val composition: LottieCompositionSpec
            get() = AnimationCompositions.composition(this)
    }
}
