package br.com.jalvirel.gastro.modules.foundation.ui.compose.widgets

import androidx.compose.ui.graphics.painter.Painter
import coil.request.ErrorResult
import coil.request.SuccessResult

/**
 * Stage of an image request. Loading and Error may have no painter, while Success always has one
 * along with its result.
 */
sealed class State {

    /**
     * Represents the state in which the request started, but has not yet completed.
     *
     * @param painter The current placeholder painter.
     */
    data class Loading(
        val painter: Painter?,
    ) : State()

    /**
     * Represents the successful outcome.
     *
     * @param painter The current image painter.
     * @param result The [SuccessResult] of the image request.
     */
    data class Success(val painter: Painter, val result: SuccessResult) : State()

    /**
     * Represents the erroneous outcome of the image request.
     *
     * @param painter The current error painter.
     * @param result The [ErrorResult] of the image request.
     */
    data class Error(
        val painter: Painter?,
        val result: ErrorResult,
    ) : State()

    companion object {
        /** Returns the given state unchanged. */
        private val DefaultTransform: (State) -> State = { it }
    }
}
