/*
 * Reports that the coupon packages list loaded, sending packagesCount as packages_count.
 */
package brivevel

data class BriveVelLoaded(
    private val packagesCount: Int,
) : BriveVelEvent {
    override val key = "coupon_packages_list_loaded"

    override val params: Map<String, Any> = mapOf(
        "packages_count" to packagesCount,
    )
}
