/*
 * An abstract record chain that keeps a bit set of reader kinds in an atomic int, leaving append
 * and head lookup to subclasses and handing merge to EventParams along with this chain.
 */
package app.runtime

import androidx.compose.runtime.AtomicInt
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateRecord

abstract class ReaderTrackingRecord : SnapshotRecordChain {
    private val readers = AtomicInt(0)

    fun isReadableBy(reader: Int) =
        (reader and ReaderKind(readers.get()).mask) != 0

    fun addReaders(newReaders: Int) {
        // A compare-and-set loop that retries when another thread changed the bits between the
        // read and the write, and stops once any requested bit is already set.
        do {
            val enclosingReaders = ReaderKind(readers.get()).mask
            if ((enclosingReaders and newReaders) != 0) {
                // Already recorded for these readers
                break
            }
            val updatedReaders = ReaderKind(enclosingReaders or newReaders).mask
        } while (!readers.compareAndSet(enclosingReaders, updatedReaders))
    }

    override fun merge(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord
    ) = EventParams.merge(
        recordChain = this,
        previous = previous,
        current = current,
        applied = applied
    )
}
