/*
 * A contract for a sequence source that reports a count together with its elements.
 */
package sequences

interface CountedSequence<T> {
    val count: Int

    fun asSequence(): Sequence<T>
}
