/*
 * Callback contract that a parent receives around a child's scroll and fling. The scroll callbacks
 * use Long amounts plus a NestedScrollSource, and the fling callbacks suspend over z_2.
 */
package app.nestedscroll

import a1.z_2

interface NestedScrollConnection {
    /** 子元素滚动之前 */
    fun onPreScroll(available: Long, source: NestedScrollSource): Long

    /** 子元素滚动之后 */
    fun onPostScroll(
        consumed: Long,
        available: Long,
        source: NestedScrollSource
    ): Long

    /** 子元素滑动之前 */
    suspend fun onPreFling(available: z_2): z_2

    /** 子元素滑动之后 */
    suspend fun onPostFling(
        consumed: z_2,
        available: z_2
    ): z_2
}
