package listing.lazygrid

import lazylayout.PrefetchInfo
import lazylayout.PrefetchScope

/**
 * Schedules prefetching for a lazy grid as it is laid out and scrolled. Obtain an instance
 * with [createPrefetchScheduler].
 */
internal interface LazyGridPrefetchScheduler {
  fun getPrefetchInfo(): PrefetchInfo
  /**
   * The LineConfigProvider receiver supplies per-line configs while reacting to scroll delta and
   * layout results.
   */
  fun LineConfigProvider.onScroll(
    delta: Float,
    layoutInfo: LazyGridLayoutInfo
  )
  fun LineConfigProvider.onLayout(
    layoutInfo: LazyGridLayoutInfo
  )
  fun PrefetchScope.schedulePrefetch(firstVisibleItemIndex: Int)
}
