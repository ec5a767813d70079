/*
 * Suspending contract that loads the primary and secondary origin data through separate calls.
 */
package app.origin

interface OriginRepository {
    suspend fun loadPrimary(): PrimaryOrigin

    suspend fun loadSecondary(): SecondaryOrigin
}
