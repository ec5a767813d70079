/*
 * Holds the retrospective screen's state: one current stage, a string map of variables and a
 * screenshot flag. Each with-method returns a copy with only the stage replaced. The exception is
 * withPlaying, which can also replace the variables.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

data class RetrospectiveState(
    val stage: Stage = Stage.Loading(),
    val variables: Map<String, String> = emptyMap(),
    val isTakingScreenshot: Boolean = false
) {
    sealed interface Stage {
        data class Loading(val animation: Animation? = null) : Stage

        data class Intro(val animation: Animation) : Stage

        data class MuchPlus(val animation: Animation, val id: String?) : Stage

        data class Playing(val stories: List<Animation>, val currentStoryIndex: Int) : Stage

        data class Summary(val endingAnimation: Animation, val summaries: List<Animation>) : Stage

        data object Error : Stage
    }

    internal fun withError(): RetrospectiveState = copy(stage = Stage.Error)

    /**
     * Returns null for MuchPlus, Summary and Error stages, and for Loading without an animation.
     * getOrNull also gives null when the Playing index falls outside the list, e.g. index 3 in a
     * three-story list.
     */
    internal fun currentAnimation(): Animation? {
        return when (val stage = stage) {
            is Stage.Intro -> stage.animation
            is Stage.Loading -> stage.animation
            is Stage.Playing -> stage.stories.getOrNull(stage.currentStoryIndex)
            else -> null
        }
    }

    internal fun withIntro(story: Animation): RetrospectiveState =
        copy(stage = Stage.Intro(animation = story))

    internal fun withIdentifiedStage(animation: Animation, id: String? = null): RetrospectiveState =
        copy(
            stage = Stage.MuchPlus(animation = animation, id = id)
        )

    /**
     * Omitting variables keeps the current map. The index defaults to 0, the first story, and is
     * not checked against the list here.
     */
    internal fun withPlaying(
        currentStoryIndex: Int = 0,
        stories: List<Animation>,
        variables: Map<String, String> = this.variables
    ): RetrospectiveState =
        copy(
            stage = Stage.Playing(currentStoryIndex = currentStoryIndex, stories = stories),
            variables = variables
        )

    internal fun withSummary(
        endingAnimation: Animation,
        summaries: List<Animation>
    ): RetrospectiveState =
        copy(stage = Stage.Summary(endingAnimation = endingAnimation, summaries = summaries))


    companion object {
        // Builds a fresh state, so variables are empty and isTakingScreenshot is false. The
        // with-methods, by contrast, carry those fields over.
        fun loading(animation: Animation? = null): RetrospectiveState {
            return RetrospectiveState(stage = Stage.Loading(animation = animation))
        }
    }
}
