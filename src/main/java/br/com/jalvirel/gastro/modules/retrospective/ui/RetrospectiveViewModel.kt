/*
 * Drives a retrospective screen through stages held in one StateFlow: loading or error, an intro,
 * playing stories, an optional MuchPlus offer, and a summary. One fetch through fetchUserInfo
 * stores its result in userRetro. Every later step reads userRetro to build lists of Lottie file
 * paths, so nothing past the intro happens until a fetch has succeeded. Story navigation only
 * moves currentStoryIndex inside the Playing stage and reports each opened story to the analytics
 * tracker. When the stories end, the MuchPlus stage is shown only if both its animation and
 * evnoVoId exist; otherwise the summary is shown.
 */
package br.com.jalvirel.gastro.modules.retrospective.ui

import app.analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.jalvirel.gastro.modules.retrospective.domain.FetchUserInfoResult
import app.analytics.retro.RetroErrorShowed
import app.analytics.retro.RetroMuchPlusBuyClicked
import app.analytics.retro.RetroMuchPlusIgnoreClicked
import app.analytics.retro.RetroMuchPlusOpened
import app.analytics.retro.RetroNextClicked
import app.analytics.retro.RetroOpened
import app.analytics.retro.RetroResumeReplayClicked
import app.analytics.retro.RetroShareClicked
import app.analytics.retro.RetroStartClicked
import app.analytics.retro.RetroBackClicked
import app.analytics.retro.RetroStoryOpened
import app.analytics.retro.RetroSummaryOpened
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retro.user.UserRetro
import app.storage2.ImageDiskCache
import usecase.FetchUserInfo

class RetrospectiveViewModel(
    private val fetchUserInfo: FetchUserInfo,
    private val userRetrospectiveFileSaver: ImageDiskCache,
    private val appMetricsTracker: AnalyticsTracker,
) : ViewModel() {

    /**
     * Holds the last successful fetch result and stays null until then. Methods that need it
     * either return early or pass the null on to analytics.
     */
    private var userRetro: UserRetro? = null

    private val _state = MutableStateFlow(RetrospectiveState())
    val state: StateFlow<RetrospectiveState> = _state

    init {
        appMetricsTracker.trackEvent(RetroOpened)
    }

    override fun onCleared() {
        // Drops cached images tied to this screen when the ViewModel is destroyed.
        userRetrospectiveFileSaver.clear()

        super.onCleared()
    }

    /**
     * Repeated calls, such as after a configuration change, do nothing once the stage has left
     * Loading. reload skips this guard.
     */
    fun initialize() = viewModelScope.launch {
        val currentState = _state.value.stage
        if (currentState !is RetrospectiveState.Stage.Loading) return@launch

        _state.update { RetrospectiveState() } // Initializes the state

        loadUserRetrospective()
    }

    fun reload() = viewModelScope.launch {
        _state.update { RetrospectiveState() }

        loadUserRetrospective()
    }

    /**
     * Starts its own coroutine, so callers do not wait for the fetch. On an error, userRetro keeps
     * any earlier value. On success without an introAnimation, the reset state is left unchanged.
     */
    private fun loadUserRetrospective() = viewModelScope.launch {
        when (val result = fetchUserInfo.fetchRetrospectiveInfo()) {
            is FetchUserInfoResult.Error -> {
                _state.update { it.withError() }

                appMetricsTracker.trackEvent(RetroErrorShowed)
            }
            is FetchUserInfoResult.Success -> {
                this@RetrospectiveViewModel.userRetro = result.userRetro

                result.userRetro.introAnimation?.let { animation ->
                    _state.update {
                        it.withIntro(
                            story = Animation.LottieFile(
                                filePath = animation.filePath,
                            )
                        )
                    }
                }
            }
        }
    }

    fun startClick() = viewModelScope.launch {
        appMetricsTracker.trackEvent(RetroStartClicked(userRetro))

        loadStories()
    }

    /**
     * Returns without any change if there is no retro or its stories are null. An empty list still
     * enters Playing and calls playStory(0), which tracks a null story because getOrNull(0) finds
     * nothing.
     */
    private fun loadStories() {
        val retrospective = userRetro ?: return
        val stories = retrospective.stories ?: return

        // A missing variables map becomes empty rather than blocking playback.
        val variables = retrospective.variables ?: mapOf()

        val stateStages = stories.map { story ->
            Animation.LottieFile(
                filePath = story.filePath,
            )
        }

        // The story index keeps its default value
        _state.update {
            it.withPlaying(
                stories = stateStages,
                variables = variables,
            )
        }

        playStory(0)
    }

    /**
     * With 3 stories, index 1 advances to 2, while index 2 fails the check (3 < 3 is false) and
     * ends playback. Unlike nextStory, no click event is tracked here.
     */
    fun storyComplete() = viewModelScope.launch {
        val redux = _state.value.stage
        if (redux !is RetrospectiveState.Stage.Playing) {
            return@launch
        }

        val size = redux.stories.size
        val currentStoryIndex = redux.currentStoryIndex
        val nextStoryIndex = redux.currentStoryIndex + 1

        if (currentStoryIndex + 1 < size) {
            _state.update {
                it.copy(
                    stage = redux.copy(currentStoryIndex = nextStoryIndex)
                )
            }

            playStory(nextStoryIndex)
        } else {
            showMuchPlusOrSummary()
        }
    }

    fun previousStory() = viewModelScope.launch {
        val redux = _state.value.stage
        if (redux !is RetrospectiveState.Stage.Playing) {
            return@launch
        }

        // The story is read at the current index before moving, so the back event reports the
        // story being left.
        val story = userRetro?.stories?.getOrNull(redux.currentStoryIndex)

        // The index is clamped at 0, so going back from the first story replays it.
        val previousIndex = maxOf(redux.currentStoryIndex - 1, 0)

        appMetricsTracker.trackEvent(RetroBackClicked(story, userRetro))

        _state.update {
            it.copy(
                stage = redux.copy(currentStoryIndex = previousIndex)
            )
        }

        playStory(previousIndex)
    }

    fun nextStory() = viewModelScope.launch {
        val redux = _state.value.stage
        if (redux !is RetrospectiveState.Stage.Playing) {
            return@launch
        }

        val story = userRetro?.stories?.getOrNull(redux.currentStoryIndex)

        val nextIndex = redux.currentStoryIndex + 1

        appMetricsTracker.trackEvent(RetroNextClicked(story, userRetro))

        // Past the last story, playback ends the same way as storyComplete, but only after the
        // click event above has been tracked.
        if (nextIndex >= redux.stories.size) {
            showMuchPlusOrSummary()
            return@launch
        }

        _state.update {
            it.copy(
                stage = redux.copy(
                    currentStoryIndex = minOf(nextIndex, redux.stories.size - 1)
                )
            )
        }

        playStory(nextIndex)
    }

    /**
     * A null or out-of-range index still sends an event, with a null story.
     */
    private fun playStory(index: Int?) {
        val retrospective = userRetro ?: return
        val story = index?.let { retrospective.stories?.getOrNull(it) }

        appMetricsTracker.trackEvent(RetroStoryOpened(story, retrospective))
    }

    private fun showSummary() {
        val retrospective = userRetro ?: return

        // The summary needs both the ending animation and the summaries list. If either is
        // missing, the state stays unchanged and no event is tracked.
        val colorAnimationEnding = retrospective.endingAnimation ?: return
        val itemCollection = retrospective.summaries ?: return

        _state.update {
            it.withSummary(
                Animation.LottieFile(
                    filePath = colorAnimationEnding.filePath,
                ),
                itemCollection.map { item ->
                    Animation.LottieFile(
                        filePath = item.filePath
                    )
                }
            )
        }

        appMetricsTracker.trackEvent(RetroSummaryOpened(userRetro))
    }

    private fun showMuchPlusOrSummary() {
        val retrospective = userRetro ?: return

        // Without a muchPlusAnimation the summary is shown directly.
        val muchPlusAnimation = retrospective.muchPlusAnimation ?: return showSummary()

        // Without a coupon package id there is nothing to buy, so the offer is skipped.
        if (userRetro?.evnoVoId == null) {
            return showSummary()
        }

        _state.update {
            it.withIdentifiedStage(
                animation = Animation.LottieFile(muchPlusAnimation.filePath),
            )
        }

        appMetricsTracker.trackEvent(RetroMuchPlusOpened(userRetro))
    }

    /**
     * Does not check the current stage, so it switches to the summary from any stage where
     * showSummary finds its data.
     */
    fun ignoreMuchPlus() {
        appMetricsTracker.trackEvent(RetroMuchPlusIgnoreClicked(userRetro))
        showSummary()
    }

    fun buyMuchPlus() {
        val id = userRetro?.evnoVoId ?: return
        val action = _state.value.stage
        // The purchase id is written only into a MuchPlus stage and only when a coupon package
        // id exists. clearMuchPlusId sets it back to null.
        if (action !is RetrospectiveState.Stage.MuchPlus) {
            return
        }

        _state.update {
            it.copy(
                stage = action.copy(
                    id = id
                )
            )
        }

        appMetricsTracker.trackEvent(RetroMuchPlusBuyClicked(userRetro))
    }

    fun clearMuchPlusId() {
        // Does nothing outside the MuchPlus stage.
        val action = _state.value.stage as? RetrospectiveState.Stage.MuchPlus ?: return

        _state.update {
            it.copy(
                stage = action.copy(
                    id = null
                )
            )
        }
    }

    /**
     * A null result keeps the MuchPlus stage. Both true and false lead to the summary after the
     * 500 ms pause.
     */
    fun purchaseMuchPlusResult(purchased: Boolean?) = viewModelScope.launch {
        if (purchased != null) {
            delay(500) // Sleep for 500 ms to then show the summary

            showSummary()
        }
    }

    /**
     * Resets the flag set by shareStory, and should be called once the screenshot is taken.
     */
    fun shareStoryDone() = viewModelScope.launch {
        _state.update {
            it.copy(
                isTakingScreenshot = false
            )
        }
    }

    fun shareStory(index: Int) = viewModelScope.launch {
        // The index refers to stories while Playing and to summaries while in Summary. Any other
        // stage tracks a null story.
        val story = when (_state.value.stage) {
            is RetrospectiveState.Stage.Playing -> userRetro?.stories?.getOrNull(index)
            is RetrospectiveState.Stage.Summary -> userRetro?.summaries?.getOrNull(index)
            else -> null
        }

        appMetricsTracker.trackEvent(RetroShareClicked(story, userRetro, _state.value.stage is RetrospectiveState.Stage.Summary))

        _state.update { it.copy(isTakingScreenshot = true) }
    }

    /**
     * The index only picks the summary item reported to analytics; loadStories always restarts
     * from the first story.
     */
    fun replay(index: Int) = viewModelScope.launch {
        val story = userRetro?.summaries?.getOrNull(index)

        appMetricsTracker.trackEvent(RetroResumeReplayClicked(story, userRetro))

        loadStories()
    }
}
