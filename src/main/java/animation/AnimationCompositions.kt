package animation

import br.com.jalvirel.gastro.modules.retrospective.ui.Animation
import com.airbnb.lottie.compose.LottieCompositionSpec

/**
 * The Lottie source of a retrospective animation: a raw resource or a downloaded file.
 */
object AnimationCompositions {
    fun composition(animation: Animation): LottieCompositionSpec = when (animation) {
        is Animation.LottieResource -> LottieCompositionSpec.RawRes(animation.id)
        is Animation.LottieFile -> LottieCompositionSpec.File(animation.filePath)
    }
}
