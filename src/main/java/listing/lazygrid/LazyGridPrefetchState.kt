package listing.lazygrid

/**
 * Creates a [LazyGridPrefetchScheduler] with the given [nestedPrefetchItemCount].
 */
internal fun createPrefetchScheduler(
  nestedPrefetchItemCount: Int = 2
): LazyGridPrefetchScheduler = LazyGridPrefetchSchedulerImpl(nestedPrefetchItemCount)
