package app.timing2

/** One polling answer: Completed ends the polling, Repeat asks again; both carry the data emitted. */
sealed class Result2<T> {
    abstract val data: T

    data class Completed<T>(override val data: T) : Result2<T>()

    data class Repeat<T>(override val data: T) : Result2<T>()
}
