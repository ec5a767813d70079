/*
 * Supplies the splash animation config from remote config. loadAnimationConfig reads the Lottie
 * JSON and an optional settings JSON, checks the animation, then maps the scale setting. How the
 * animation is checked depends on a remote flag. When the flag is set, Lottie parses the animation
 * on the IO dispatcher and it must have a duration above 0.5; otherwise only its braces are
 * checked.
 */
package br.com.jalvirel.gastro.modules.bridge.splash

import app.animation.AnimationConfig
import app.animation.AnimationConfigLoader
import app.animation.ScaleTypeMapper
import com.airbnb.lottie.LottieCompositionFactory
import dispatchers.DispatchersProvider
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import timber.log.Timber
import app.remoteconfig.ConfigStore
import app.remoteconfig.toBooleanConfig
import app.remoteconfig.toStringConfig

internal class RemoteConfigSplashAnimationProvider(
    private val remoteConfigProvider: ConfigStore,
    private val dispatchersProvider: DispatchersProvider,
    private val json: Json,
) : AnimationConfigLoader {
    private suspend fun isSplashScreenRefactorEnabled(): Boolean =
        remoteConfigProvider
            .toBooleanConfig()
            .getBoolean("is_splash_screen_refactor_enabled")

    /**
     * The parse is synchronous, so it runs on the IO dispatcher. A null composition counts as
     * duration 0 and fails the check, and any Throwable is logged and returns false.
     */
    private suspend fun isPlayableLottieJsonAnimation(lottieJson: String): Boolean =
        coroutineScope {
            val dispatcher = dispatchersProvider.io()
            withContext(dispatcher) {
                try {
                    val result = LottieCompositionFactory.fromJsonStringSync(lottieJson, null)
                    val illustration = result.value
                    Timber.i("Lottie animation loaded, duration: %f", illustration?.duration)
                    (illustration?.duration ?: 0f) > 0.5f
                } catch (e: Throwable) {
                    Timber.e(e, "Lottie animation failed to load")
                    false
                }
            }
        }

    private suspend fun isValidLottieJsonAnimation(jsonLottie: String): Boolean {
        val isRefactorEnabled = isSplashScreenRefactorEnabled()

        return if (isRefactorEnabled) {
            isPlayableLottieJsonAnimation(lottieJson = jsonLottie)
        } else {
            // Example: "{...}" passes and "[1]" fails, because only the first and last characters
            // are checked, not the content.
            jsonLottie.isNotBlank() && jsonLottie.startsWith("{") && jsonLottie.endsWith("}")
        }
    }

    override suspend fun loadAnimationConfig(): AnimationConfig? {
        // "splash_screen_animation_config" is optional: when it is absent or cannot be parsed,
        // fall back to a default scale type.
        val animationConfigJson =
            remoteConfigProvider
                .toStringConfig()
                .getString("splash_screen_animation_config")
                .takeIf { it.isNotBlank() }

        // A missing or blank animation ends the load with null, so the settings JSON read above is
        // never decoded.
        val jsonLottie =
            remoteConfigProvider
                .toStringConfig()
                .getString("splash_screen_animation")
                .takeIf { it.isNotBlank() } ?: return null

        if (!isValidLottieJsonAnimation(jsonLottie)) {
            return null
        }

        // If decoding throws or yields JSON null, the default config is used, so scaleType stays
        // null and null is passed to parseScaleType.
        val animationConfig =
            animationConfigJson?.let {
                runCatching {
                    json.decodeFromString<RemoteAnimationConfig?>(it)
                }.getOrNull()
            } ?: RemoteAnimationConfig()

        return AnimationConfig(
            lottieAnimation = jsonLottie,
            scale = ScaleTypeMapper.parseScaleType(animationConfig.scaleType),
        )
    }
}
