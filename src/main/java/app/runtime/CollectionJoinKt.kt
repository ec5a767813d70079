/*
 * Index-based list helpers: the join writes prefix, separated elements up to an optional limit, a
 * truncation marker and postfix, and the set conversion builds a list-sized hash set.
 */
package app.runtime

fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

private fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    val listSize = size
    var count = 0
    for (index in 0 until listSize) {
        val element = this[index]
        count++
        if (count > 1) {
            buffer.append(separator)
        }
        // A negative limit means no cap. With [a, b, c] and limit 2, the third pass writes the
        // separator before it breaks, so the output is "a, b, ...".
        if (limit < 0 || count <= limit) {
            buffer.appendElement(element, transform)
        } else {
            break
        }
    }
    // The marker appears only when the loop counted past the limit, so a limit equal to the size
    // adds nothing.
    if (limit in 0..<count) {
        buffer.append(truncated)
    }
    buffer.append(postfix)
    return buffer
}

private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // Null elements land here and, per Appendable, are written as the text null.
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun <T> List<T>.toHashSet(): Set<T> {
    val hashSet = HashSet<T>(size)
    for (index in indices) {
        hashSet.add(this[index])
    }
    return hashSet
}
