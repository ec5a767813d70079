/*
 * Keeps the grid's first visible index and offset in observable int states and updates a prefetch
 * index range whenever the index is stored. Measure results overwrite the position once a
 * non-empty layout has been seen. The key of the first visible item is remembered so that
 * resolveIndex can look up the index by that key when the items change.
 */
package listing.lazygrid

import lazylayout.IndexRangeState
import lazylayout.findIndexByKey
import snapshot.IntStates

/**
 * Contains the current scroll position represented by the first visible item index and the first
 * visible item scroll offset.
 */
internal class LazyGridScrollPosition(
  initialIndex: Int,
  initialScrollOffset: Int
) {
  private val index = IntStates.of(initialIndex)
  private val scrollOffsetState = IntStates.of(initialScrollOffset)
  private val prefetchState = IndexRangeState(
   initialIndex,
    90,
    200
  )
  /**
   * Cleared by updateScrollPosition and set from each measure result's first visible item.
   */
  private var lastKnownFirstItemKey: Any? = null
  /**
   * Once true, even a measure result with zero items updates the position.
   */
  private var hasMeasured = false

  private fun storeIndex(newIndex: Int) {
    index.set(newIndex)
  }

  private fun storeScrollOffset(newOffset: Int) {
    scrollOffsetState.set(newOffset)
  }

  private fun storeScrollPosition(newIndex: Int, newOffset: Int) {
    // Rejects a negative index before any state is written, so the index and the prefetch range
    // stay consistent.
    require(newIndex >= 0) { "Index should be non-negative ($newIndex)" }
    storeIndex(newIndex)
    prefetchState.update(newIndex)
    storeScrollOffset(newOffset)
  }

  val prefetchInfoRetriever: IndexRangeState
    get() = prefetchState

  fun getIndex(): Int = index.get()

  val scrollOffset: Int
    get() = scrollOffsetState.get()

  fun updateScrollPosition(
    index: Int,
    scrollOffset: Int
  ) {
    storeScrollPosition(index, scrollOffset)
    lastKnownFirstItemKey = null
  }

  fun updateFromMeasureResult(measureResult: RetroEventsKt) {
    lastKnownFirstItemKey = measureResult.firstVisibleLine?.items?.firstOrNull()?.key

    // The scroll position is only taken over once a non-empty layout has been measured.
    if (hasMeasured || measureResult.totalItemsCount > 0) {
      hasMeasured = true
      val scrollOffset = measureResult.firstVisibleLineScrollOffset
      check(scrollOffset >= 0) { "scrollOffset should be non-negative ($scrollOffset)" }
      // A first line with no items falls back to index 0.
      storeScrollPosition(
       measureResult.firstVisibleLine?.items?.firstOrNull()?.index ?: 0,
        scrollOffset
      )
    }
  }

  fun setScrollOffset(newOffset: Int) {
    check(newOffset >= 0) { "scrollOffset should be non-negative ($newOffset)" }
    storeScrollOffset(newOffset)
  }

  fun resolveIndex(itemProvider: Adapter, index: Int): Int {
    val newIndex = findIndexByKey(itemProvider, lastKnownFirstItemKey, index)
    // The index and prefetch range are rewritten only when the key lookup moved the item.
    if (index != newIndex) {
      storeIndex(newIndex)
      prefetchState.update(newIndex)
    }
    return newIndex
  }
}
