package stories

/**
 * The stories bar: how many stories there are, which one is showing and how far it has played
 * (0 to 1).
 */
data class StoriesState(
    val count: Int,
    val position: Int,
    val progress: Float,
)
