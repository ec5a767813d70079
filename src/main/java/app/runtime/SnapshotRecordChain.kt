/*
 * Declares a chain of state records that can be appended to, read from its head, and merged three
 * ways.
 */
package app.runtime

import androidx.compose.runtime.snapshots.StateRecord

interface SnapshotRecordChain {
    fun append(value: StateRecord)
    fun getHead(): StateRecord
    fun merge(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord
}
