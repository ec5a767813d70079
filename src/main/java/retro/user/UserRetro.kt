package retro.user

/**
 * Only evnoVoId may be null; every other field is required.
 */
data class UserRetro(
    val variables: Map<String, String>,
    val stories: List<LottieStory>,
    val introAnimation: LottieStory,
    val muchPlusAnimation: LottieStory,
    val endingAnimation: LottieStory,
    val summaries: List<LottieStory>,
    val analytics: Map<String, Any>,
    val evnoVoId: String?
)
