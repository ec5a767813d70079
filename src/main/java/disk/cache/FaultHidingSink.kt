/*
 * Wraps a sink so that an IOException from write, flush or close is caught and passed to
 * onException. After the first failure, later writes drop their bytes instead of reaching the
 * delegate, so the caller can keep writing and learns of the fault only through the callback.
 */
package disk.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A [ForwardingSink] that hides [IOExceptions][IOException] and invokes [onException] if an
 * exception has been thrown.
 */
internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Only write checks this flag; flush and close still reach the delegate after a failure.
     */
    private var hasErrored = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrored) {
            // Skipping still takes the bytes from source, so to the caller the write looks as if
            // it succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrored = true
            onException(e)
        }
    }
}
