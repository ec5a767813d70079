package input.connection

import android.os.Handler
import android.view.inputmethod.InputConnection

/**
 * Input connection that forwards handler and code point deletion calls to its delegate
 * and closes the delegate with [InputConnection.closeConnection].
 */
internal open class ClosableInputConnection(
    delegate: InputConnection?,
    onConnectionClosed: (ConnectionState) -> Unit
) : DelegatingInputConnection(delegate, onConnectionClosed) {

    /**
     * Null when there is no delegate.
     */
    final override fun getHandler(): Handler? = delegate?.handler

    /**
     * Reports false when there is no delegate, so the deletion counts as not performed.
     */
    final override fun deleteSurroundingTextInCodePoints(before: Int, after: Int) =
        delegate?.deleteSurroundingTextInCodePoints(before, after) ?: false

    final override fun closeDelegate(delegate: InputConnection) = delegate.closeConnection()
}
