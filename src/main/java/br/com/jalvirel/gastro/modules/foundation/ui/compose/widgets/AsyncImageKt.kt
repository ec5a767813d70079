/*
 * Wraps Coil's image loader in two composables that build one cached image request per URL, with a
 * cache key that carries ImageCacheConfiguration's cacheKey suffix. The first overload reads its
 * URL, resource ids and scale from an AsyncImageState, writes load progress back into that state's
 * state field, and paints a light grey background until a load succeeds. The second overload takes
 * painters and callbacks directly and passes Coil's loading, success and error states on as this
 * module's State types. rememberAsyncImageState creates the state holder the first overload uses
 * by default.
 */
@file:JvmName("AsyncImageKt")

package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import app.cache.ImageCacheConfiguration
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import images.ImageResources
import coil.compose.AsyncImage as CoilAsyncImage

/**
 * Shown behind the image while it loads, after an error, and at all times in preview mode.
 */
private val placeholderColor = Color(0xFFF4F4F4)

@Composable
fun AsyncImage(
    modifier: Modifier = Modifier,
    state: AsyncImageState = rememberAsyncImageState(),
    contentDescription: String? = null,
    cacheConfiguration: ImageCacheConfiguration = ImageCacheConfiguration.ALL_ENABLED
) {
    val context = LocalContext.current
    val isPreview = LocalInspectionMode.current

    // With MEMORY_ONLY the key is the URL plus the shared suffix, so a URL "a.png" and suffix S
    // give "a.pngS". Any other configuration uses the bare URL as the key.
    val cacheKey by remember(state.url, cacheConfiguration, ImageCacheConfiguration.cacheKey) {
        derivedStateOf {
            if (cacheConfiguration == ImageCacheConfiguration.MEMORY_ONLY) {
                ("${state.url}${ImageCacheConfiguration.cacheKey}")
            } else {
                state.url
            }
        }
    }

    // Built once per URL. A cache that is turned off gets a DISABLED policy instead of a key, so
    // Coil neither reads nor writes it.
    val imageRequest = remember(state.url) {
        ImageRequest.Builder(context)
            .data(data = state.url)
            .apply {
                crossfade(enable = true)
                if (cacheConfiguration.diskCacheEnabled) {
                    diskCacheKey(cacheKey)
                } else {
                    diskCachePolicy(CachePolicy.DISABLED)
                }
                if (cacheConfiguration.memoryCacheEnabled) {
                    memoryCacheKey(cacheKey)
                } else {
                    memoryCachePolicy(CachePolicy.DISABLED)
                }
            }
            .build()
    }

    // Scale used until the image has loaded; replaced by the state's scale on success.
    var contentScale by remember { mutableStateOf(ContentScale.Inside) }

    // Recomputed when the state holder changes, and when its state field changes between success
    // and non-success. Inside the inspection preview the placeholder colour always stays.
    val backgroundColor by remember(state) {
        derivedStateOf {
            if (state.state is AsyncImageState.LoadState.SuccessState && !isPreview)
                Color.Transparent
            else
                placeholderColor
        }
    }

    Box(
        modifier = Modifier.background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The block is rebuilt whenever the key, the state holder or the scale changes. When
        // onSuccess swaps the scale from Inside to the state's own scale, this recreates the Coil
        // image so it draws with the new scale.
        key(cacheKey, state, contentScale) {
            // These are read from the state's resource ids, which default to ImageResources.NONE
            // in rememberAsyncImageState.
            val placeholder = painterResource(id = state.loadingRes)
            val error = painterResource(id = state.errorRes)
            val fallback = painterResource(id = state.fallbackRes)

            // Coil's callbacks write LoadingState, SuccessState or ErrorState into the shared
            // state, and the background and the caller can observe that value.
            CoilAsyncImage(
                model = imageRequest,
                contentDescription = contentDescription,
                placeholder = placeholder,
                error = error,
                fallback = fallback,
                onLoading = { state.state = AsyncImageState.LoadState.LoadingState },
                onSuccess = {
                    contentScale = state.contentScale
                    state.state = AsyncImageState.LoadState.SuccessState
                },
                onError = { state.state = AsyncImageState.LoadState.ErrorState },
                contentScale = contentScale,
                modifier = modifier
            )
        }
    }
}

@Composable
fun AsyncImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter?,
    error: Painter? = null,
    fallback: Painter? = error,
    cacheConfiguration: ImageCacheConfiguration = ImageCacheConfiguration.ALL_ENABLED,
    onLoading: ((State.Loading) -> Unit)? = null,
    onSuccess: ((State.Success) -> Unit)? = null,
    onError: ((State.Error) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
) {

    // Each wrapper exists only when the caller gave a callback. It copies the painter, plus the
    // result on success and error, into the matching State type.
    val onLoadingCallback: ((AsyncImagePainter.State.Loading) -> Unit)? = onLoading?.let {
        { state: AsyncImagePainter.State.Loading ->
            it(State.Loading(painter = state.painter))
        }
    }

    val onSuccessCallback: ((AsyncImagePainter.State.Success) -> Unit)? = onSuccess?.let {
        { state: AsyncImagePainter.State.Success ->
            it(State.Success(painter = state.painter, result = state.result))
        }
    }

    val onErrorCallback: ((AsyncImagePainter.State.Error) -> Unit)? = onError?.let {
        { state: AsyncImagePainter.State.Error ->
            it(State.Error(painter = state.painter, result = state.result))
        }
    }

    val context = LocalContext.current

    // Unlike the first overload, the suffix is added here whatever the cache configuration is.
    val cacheKey by remember(url, ImageCacheConfiguration.cacheKey) {
        derivedStateOf {
            url + ImageCacheConfiguration.cacheKey
        }
    }

    // Rebuilt only when the URL changes. No crossfade is set here, unlike the first overload.
    val imageRequest = remember(url) {
        ImageRequest.Builder(context)
            .data(data = url)
            .apply {
                if (cacheConfiguration.diskCacheEnabled) diskCacheKey(cacheKey)
                else diskCachePolicy(CachePolicy.DISABLED)
                if (cacheConfiguration.memoryCacheEnabled) memoryCacheKey(cacheKey)
                else memoryCachePolicy(CachePolicy.DISABLED)
            }
            .build()
    }

    // When the cache key changes, the Coil image is recreated instead of reused.
    key(cacheKey) {
        CoilAsyncImage(
            model = imageRequest,
            contentDescription = contentDescription,
            placeholder = placeholder,
            error = error,
            fallback = fallback,
            onLoading = onLoadingCallback,
            onSuccess = onSuccessCallback,
            onError = onErrorCallback,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
            modifier = modifier
        )
    }
}

/**
 * The default values give a state with no URL, the NONE resource for every painter, and Fit
 * scaling.
 */
@Composable
fun rememberAsyncImageState(
    url: String? = null,
    loadingRes: Int = ImageResources.NONE,
    errorRes: Int = ImageResources.NONE,
    fallbackRes: Int = ImageResources.NONE,
    contentScale: ContentScale = ContentScale.Fit
): AsyncImageState {
    // All five inputs serve as keys, so a change to any of them throws away the saved holder and
    // builds a new one. The saver receives the same current values.
    return rememberSaveable(
        url,
        contentScale,
        loadingRes,
        errorRes,
        fallbackRes,
        saver = AsyncImageState.saver(
            url,
            contentScale,
            loadingRes,
            errorRes,
            fallbackRes
        )
    ) {
        AsyncImageState(url, contentScale, loadingRes, errorRes, fallbackRes)
    }
}
