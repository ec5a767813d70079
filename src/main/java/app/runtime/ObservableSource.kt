/*
 * Marks a mutable state that also exposes its backing source state.
 */
package app.runtime

import app.state.MutableState
import app.state.SourceState

interface ObservableSource<T> : MutableState<T> {
    val sourceState: SourceState<T>
}
