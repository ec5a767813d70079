package mapper

/** Turns one model into another (DTO to domain, domain to UI, ...). */
interface Mapper<in F, out T> {
    fun map(from: F): T
}

/** A [Mapper] whose mapping may suspend. */
interface SuspendMapper<in F, out T> {
    suspend fun map(from: F): T
}
