/*
 * Extends ClosableInputConnection by forwarding commitContent to the delegate, so content such as
 * images reaches it; with no delegate the call reports false.
 */
package input.connection

import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi

internal class CommitContentInputConnection(
    delegate: InputConnection?,
    onConnectionClosed: (ConnectionState) -> Unit
) : ClosableInputConnection(delegate, onConnectionClosed) {
    /**
     * Callers must invoke this only on API 25 (N_MR1) or newer, where the platform has
     * commitContent and InputContentInfo.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    final override fun commitContent(inputContentInfo: InputContentInfo?, flags: Int, opts: Bundle?) =
        delegate?.commitContent(inputContentInfo, flags, opts) ?: false
}
