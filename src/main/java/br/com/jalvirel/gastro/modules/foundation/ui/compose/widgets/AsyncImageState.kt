/*
 * Holds the inputs for loading one image together with an observable load state that starts as
 * loading. The companion saver persists only that state's short name as a string. On restore it
 * builds a fresh instance from the values passed to saver() and maps the saved name back through
 * toLoadState. Each state keeps a lowercase name for saving and a separate capitalised toString
 * for display.
 */
package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.ContentScale
import resources.IconResources

data class AsyncImageState(
    val url: String?,
    val contentScale: ContentScale = ContentScale.Fit,
    val loadingRes: Int = IconResources.placeholder,
    val errorRes: Int = IconResources.placeholder,
    val fallbackRes: Int = IconResources.placeholder,
    val contentDescription: String? = null
) {

    /**
     * Snapshot-backed, so writes recompose readers; declared in the body, it is outside data class
     * equals and copy, so a copy starts at LoadingState.
     */
    var state: LoadState by mutableStateOf(value = LoadState.LoadingState)

    companion object {
        // Constructor values are captured by the closure rather than saved, so callers must pass
        // the same arguments on every call for a restored instance to match.
        fun saver(
            url: String?,
            contentScale: ContentScale = ContentScale.Fit,
            loadingRes: Int = IconResources.placeholder,
            errorRes: Int = IconResources.placeholder,
            fallbackRes: Int = IconResources.placeholder,
            contentDescription: String? = null
        ): Saver<AsyncImageState, *> = Saver<AsyncImageState, String>(
            save = { it.state.name },
            restore = {
                AsyncImageState(
                    url = url,
                    contentScale = contentScale,
                    loadingRes = loadingRes,
                    errorRes = errorRes,
                    fallbackRes = fallbackRes,
                    contentDescription = contentDescription
                ).apply {
                    // For example, a saved "success" comes back as SuccessState, while any other
                    // name such as "error" becomes ErrorState.
                    state = it.toLoadState()
                }
            }
        )
    }

    sealed interface LoadState {

        /**
         * Stable key written by the saver; changing it makes earlier saved strings restore
         * differently.
         */
        val name: String

        data object LoadingState : LoadState {
            override val name: String = "loading"
            override fun toString(): String {
                return "Loading"
            }
        }

        data object ErrorState : LoadState {
            override val name: String = "error"
            override fun toString(): String {
                return "Error"
            }
        }

        data object SuccessState : LoadState {
            override val name: String = "success"
            override fun toString(): String {
                return "Success"
            }
        }
    }
}

// Any name that is neither loading nor success is restored as the error state.
private fun String.toLoadState() = when (this) {
    AsyncImageState.LoadState.LoadingState.name -> AsyncImageState.LoadState.LoadingState
    AsyncImageState.LoadState.SuccessState.name -> AsyncImageState.LoadState.SuccessState
    else -> AsyncImageState.LoadState.ErrorState
}
